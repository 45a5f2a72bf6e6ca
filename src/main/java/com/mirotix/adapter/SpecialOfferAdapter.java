/*
 * Lists special offers with an image, a name, validity text and a side bar colored by row index
 * from six theme colors. The adapter works on the caller's own list object. clearList empties that
 * list and addSpecialOffers appends to it, and each is followed by a full refresh, so the caller
 * sees the same changes. Tapping a row opens the offer's ExitLink in WebViewActivity.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.SpecialOffer;

import java.util.List;

public class SpecialOfferAdapter extends RecyclerView.Adapter<SpecialOfferAdapter.SpecialOfferViewHolder> {

    private List<SpecialOffer.ListSpecialOfferResultBean.SpecialOffersBean> specialOffersBeanList;
    /**
     * A single loader is created in the constructor and shared by all rows.
     */
    private LoadImage loadImage;
    private Activity activity;
    private Utils utils=new Utils();
    private int[] colorList = {R.color.roman_theme,
            R.color.verdigris_theme,
            R.color.shakespeare_theme,
            R.color.curious_blue_theme,
            R.color.indian_yellow_theme,
            R.color.asparagus_green_theme};
    /**
     * Scratch index that each bind reassigns from the position.
     */
    private int colorListPosition=0;
    public SpecialOfferAdapter(Activity activity, List<SpecialOffer.ListSpecialOfferResultBean.SpecialOffersBean> specialOffersBeanList) {
        this.activity = activity;
        this.specialOffersBeanList = specialOffersBeanList;
        loadImage=new LoadImage(activity);
    }

    @Override
    public SpecialOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_special_offer, parent, false);
        return new SpecialOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpecialOfferViewHolder holder, int position) {
        holder.validityTv.setText(specialOffersBeanList.get(position).OfferDisplayDateText);
        holder.offerHeadingTv.setText(specialOffersBeanList.get(position).OfferName);
        loadImage.getImage(holder.imgSpecialOffer, specialOffersBeanList.get(position).OfferImage);

        // Positions below 6 index directly; for example, position 13 becomes 13 % 6 = 1 and takes
        // colorList[1].
        colorListPosition = position;

        if (position >= 6)
            colorListPosition = position % 6;

        holder.verticalColorBar.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));

        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return specialOffersBeanList.size();
    }

    /**
     * Empties the list in place, so any other holder of the same list object sees it empty as
     * well.
     */
    public void clearList() {
        specialOffersBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends in order and rebinds every row; an empty input still triggers the refresh.
     */
    public void addSpecialOffers(List<SpecialOffer.ListSpecialOfferResultBean.SpecialOffersBean> mSpecialOffersBeanList) {
        specialOffersBeanList.addAll(mSpecialOffersBeanList);
        notifyDataSetChanged();
    }

    public class SpecialOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View verticalColorBar;
        ImageView imgSpecialOffer;
        TextView offerHeadingTv;
        TextView validityTv;
        public SpecialOfferViewHolder(View itemView) {
            super(itemView);
            verticalColorBar = itemView.findViewById(R.id.vertical_color_bar);
            imgSpecialOffer = itemView.findViewById(R.id.img_special_offer);
            offerHeadingTv = itemView.findViewById(R.id.offer_heading_tv);
            validityTv = itemView.findViewById(R.id.tv_validity);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps on a row that no longer maps to an item are ignored rather than indexing with
            // -1.
            if (position == RecyclerView.NO_POSITION) return;
            utils.setIntentWeb(activity,WebViewActivity.class,
                    specialOffersBeanList.get(position).ExitLink);

        }
    }
}
