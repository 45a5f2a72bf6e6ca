/*
 * Fills a RecyclerView with bargain-ad search results, one row per result. Each row shows the
 * title, category path, formatted creation date, price or a price-on-request note, a gallery
 * marker and a thumbnail. The holder's views are bound with ButterKnife, and tapping a row opens
 * BargainAdDetailActivity with the ad's category and post ids. updateData appends further results
 * to the current list. clearData swaps in a new empty list, so later appends go to that new list
 * rather than to the one first passed in.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.BargainAdDetailActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.BargainCornerSearch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BargainViewAdAdapter extends RecyclerView.Adapter<BargainViewAdAdapter.BargainViewAdViewHolder> {
    /**
     * Package-private list backing the rows. updateData mutates it in place.
     */
    List<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean> pubListSearch;
    private Activity activity;
    /**
     * simpleDateFormat parses the incoming date text and desiredDateFormat renders it. The English
     * locale keeps month names and the AM/PM marker in English whatever the device locale.
     */
    private SimpleDateFormat simpleDateFormat, desiredDateFormat;
    private LoadImage loadImage;

    public BargainViewAdAdapter(Activity activity, List<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean> pubListSearch) {
        this.pubListSearch = pubListSearch;
        this.activity = activity;

        // The input is month/day/year with 12-hour time and an AM/PM marker. The output is an
        // unpadded day, a short month name and the year.
        simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", new Locale(Locale.ENGLISH.getLanguage()));
        desiredDateFormat = new SimpleDateFormat("d MMM yyyy", new Locale(Locale.ENGLISH.getLanguage()));

        loadImage = new LoadImage(activity);
    }

    @Override
    public BargainViewAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bargain_ad, parent, false);
        return new BargainViewAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BargainViewAdViewHolder holder, int position) {

        holder.txtAdDescription.setText(pubListSearch.get(position).PubStrTitle);
        // Category and subcategory are joined with " >> ", for example "Cars >> Used".
        holder.txtAdCategory.setText(pubListSearch.get(position).PubStrCategoryName + " >> " + pubListSearch.get(position).PubStrSubCategoryName);
        // OR-ing the underline flag keeps any paint flags already set on the view.
        holder.txtAdCategory.setPaintFlags(holder.txtAdCategory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // If the date does not parse, the text view is cleared so it does not show a
        // recycled row's date.
        try {
            holder.txtAdDate.setText(desiredDateFormat.format(simpleDateFormat.parse(pubListSearch.get(position).PubDateCreatedDate)));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtAdDate.setText("");
        }

        // The gallery icon shows only when the ad has more than one image. Both branches set the
        // visibility, so a recycled row never keeps the previous row's state.
        if (pubListSearch.get(position).ImgCount > 1) {
            holder.imgGallery.setVisibility(View.VISIBLE);
        } else {
            holder.imgGallery.setVisibility(View.GONE);
        }

        // When the price is on request, the fixed text replaces the amount. Otherwise price and
        // currency are joined with a space, for example "500 USD".
        holder.txtPricingType.setText(pubListSearch.get(position).PubBoolIsPriceOnRequest ? "Price on Request" : pubListSearch.get(position).PubStrPrice + " " + pubListSearch.get(position).PubStrCurrency);
        holder.txtPricingType.setPaintFlags(holder.txtPricingType.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        loadImage.getImage(holder.imgAdImage, pubListSearch.get(position).PubImagePath);

    }

    @Override
    public int getItemCount() {
        // Reads the current list field, so the count is zero right after clearData.
        return pubListSearch.size();
    }

    public class BargainViewAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_ad_category)
        TextView txtAdCategory;
        @BindView(R.id.txt_pricing_type)
        TextView txtPricingType;
        @BindView(R.id.img_ad_image)
        ImageView imgAdImage;
        @BindView(R.id.txt_ad_date)
        TextView txtAdDate;
        @BindView(R.id.txt_ad_description)
        TextView txtAdDescription;
        @BindView(R.id.img_gallery)
        ImageView imgGallery;

        public BargainViewAdViewHolder(View itemView) {
            super(itemView);
            // The annotated fields are bound before the click listener is set, so they are filled
            // by the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the row is being removed or the data has changed but not
            // yet been laid out. The tap is ignored in that case.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The detail screen is told which ad to show by its category id and post id under
            // these two keys.
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", pubListSearch.get(position).PubIntCategoryId);
            bundle.putInt("ADS_ID", pubListSearch.get(position).PubIntPostId);
            new Utils().setIntent(activity, BargainAdDetailActivity.class, bundle);
        }
    }

    public void updateData(List<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean> pubListSearch) {
        // Appends to the current list and redraws every row. Existing positions keep their items.
        this.pubListSearch.addAll(pubListSearch);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Assigns a new empty list instead of clearing the old one, so the list given to the
        // constructor keeps its contents.
        this.pubListSearch = new ArrayList<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean>();
        notifyDataSetChanged();
    }
}
