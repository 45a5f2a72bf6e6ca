/*
 * Shows a fixed menu of ten bargain categories. Each row_bargain_corner row is built from four
 * parallel arrays, holding label, category id, background color and icon, all indexed by row
 * position. Ad counts arrive later through updateAdCount, which stores the category list and
 * rebinds every row. Each row then looks up its count by matching its label against
 * PubStrCategoryName. Text and icon tint are white for the row whose label equals selectedItem and
 * black otherwise, and a tap opens BargainViewAdActivity with the row's category id and empty
 * search values.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.BargainViewAdActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.BargainCornerIndex;

import java.util.List;

public class BargainCornerAdapter extends RecyclerView.Adapter<BargainCornerAdapter.BargainCornerViewHolder> {

    /**
     * Row labels; the item count is this array's length, so bargainId, colorList and drawableList
     * need at least as many entries, and a label must equal a PubStrCategoryName in
     * pubListCategory for its count to be found.
     */
    private final String[] dataArray = {
            "Accommodation",
            "Books",
            "Children's products",
            "Household appliances",
            "Electronic goods",
            "Furniture",
            "Music",
            "Vehicles",
            "Health and fitness",
            "Mobile and tablets"
    };
    /**
     * Category ids sent on tap, parallel to dataArray: position 0, Accommodation, sends 1, and
     * position 8, Health and fitness, sends 45.
     */
    private final int[] bargainId = {

            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            45,
            46
    };

    /**
     * Row background colors by position; some colors repeat, so a color alone does not identify a
     * category.
     */
    private final int[] colorList = {R.color.bargain_pink,
            R.color.bargain_orange,
            R.color.bargain_green,
            R.color.bargain_blue,
            R.color.bargain_dark_orange,
            R.color.bargain_light_orange,
            R.color.bargain_blue,
            R.color.bargain_purple,
            R.color.bargain_pink,
            R.color.bargain_orange
    };
    private final int[] drawableList = {
            R.drawable.accommodation,
            R.drawable.books,
            R.drawable.children_pro,
            R.drawable.household_appliances,
            R.drawable.electronic_goods,
            R.drawable.furniture,
            R.drawable.music,
            R.drawable.vehicles,
            R.drawable.health_fitness,
            R.drawable.mobile_tablets
    };
    private Activity activity;
    /**
     * Null until updateAdCount supplies a list; onBindViewHolder and getAdCount both check for
     * that.
     */
    private List<BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean> pubListCategory;
    /**
     * Label of the highlighted row, compared with equals against each dataArray entry while
     * binding.
     */
    private String selectedItem = "";

    public BargainCornerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BargainCornerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bargain_corner,parent,false);
        return new BargainCornerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BargainCornerViewHolder holder, int position) {

        // Both branches set the text colors and the icon tint, so a recycled row never keeps the
        // other state's colors; setColorFilter tints the icon with the same color as the text.
        if (dataArray[position].equals(selectedItem)) {
            int selectedColor = ContextCompat.getColor(holder.bargainLayout.getContext(), android.R.color.white);
            holder.textBargain.setTextColor(selectedColor);
            holder.textNoOfAds.setTextColor(selectedColor);
            holder.imgBargain.setColorFilter(selectedColor);
        } else {
            int unSelectedColor = ContextCompat.getColor(holder.bargainLayout.getContext(), android.R.color.black);
            holder.textBargain.setTextColor(unSelectedColor);
            holder.textNoOfAds.setTextColor(unSelectedColor);
            holder.imgBargain.setColorFilter(unSelectedColor);
        }
        holder.textBargain.setText(dataArray[position]);
        holder.imgBargain.setImageResource(drawableList[position]);
        // Until a list is supplied, the count text stays as the layout or a recycled row left it;
        // afterwards every row gets a count, for example "0 ADS" when no category name matches its
        // label.
        if (pubListCategory != null) {
            holder.textNoOfAds.setText(getAdCount(dataArray[position]) + " ADS");
        }
        holder.bargainLayout.setBackgroundColor(ContextCompat.getColor(holder.bargainLayout.getContext(), colorList[position]));
    }

    @Override
    public int getItemCount() {
        return dataArray.length;
    }

    /**
     * Replaces the category list and rebinds all rows; passing null makes later binds skip the
     * count text again.
     */
    public void updateAdCount(List<BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean> pubListCategory) {
        this.pubListCategory = pubListCategory;
        notifyDataSetChanged();
    }

    /**
     * The argument is a row label; returns PubIntAddCount of the first entry whose
     * PubStrCategoryName equals it, or 0 when the list is null or no name matches.
     */
    private int getAdCount(String categoryId) {
        if (pubListCategory != null) {
            for (BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean pubListCategory1 : pubListCategory) {
                if (pubListCategory1.PubStrCategoryName.equals(categoryId)) {
                    return pubListCategory1.PubIntAddCount;
                }
            }
        }
        return 0;
    }
    public class BargainCornerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgBargain;
        TextView textBargain;
        LinearLayout bargainLayout;
        TextView textNoOfAds;
        public BargainCornerViewHolder(View itemView) {
            super(itemView);
            imgBargain = itemView.findViewById(R.id.img_bargain);
            textBargain = itemView.findViewById(R.id.text_bargain);
            bargainLayout = itemView.findViewById(R.id.ll_bargain);
            textNoOfAds = itemView.findViewById(R.id.text_ads_no);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each tap builds a new Bundle with CATEGORY_ID taken from bargainId at the current
            // adapter position, plus empty LOCATION_NAME and KEYWORD, LOCATION_ID 0 and
            // OUTER_SEARCH false.
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", bargainId[getAdapterPosition()]);
            bundle.putString("LOCATION_NAME", "");
            bundle.putString("KEYWORD", "");
            bundle.putInt("LOCATION_ID", 0);
            bundle.putBoolean("OUTER_SEARCH", false);
            new Utils().setIntent(activity, BargainViewAdActivity.class, bundle);
        }
    }

}
