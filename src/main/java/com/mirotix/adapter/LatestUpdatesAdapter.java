/*
 * Shows advertisement entries as grid cells, each with a title, an optional description, an image
 * and a colored side bar. onCreateViewHolder inflates a cell and ButterKnife fills the holder's
 * fields; onBindViewHolder copies one Ads entry into them. The adapter keeps the list it was given
 * and reads it at every bind and every click. A tap routes by Is_App_Page_Exists: "0" opens
 * DestinationURL in WebViewActivity, and "1" opens PhotoContestListActivity or DrawerActivity
 * depending on PageName.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Advertisements;

import java.util.List;

public class LatestUpdatesAdapter extends RecyclerView.Adapter<LatestUpdatesAdapter.ViewHolder> {


    private Activity activity;
    private List<Advertisements.GetAdvertisementResult.Ads> adsList;

    /**
     * Six color resources cycled by item position for the side bar; the 6 used in onBindViewHolder
     * must match this length.
     */
    private int colorList[] = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme
            , R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};

    /**
     * Scratch index shared by all binds; it is recomputed from position on each bind, so nothing
     * carries over between rows.
     */
    private int colorListPosition;

    private Utils utils = new Utils();

    private LoadImage loadImage;

    public LatestUpdatesAdapter(Activity activity, List<Advertisements.GetAdvertisementResult.Ads> adsList) {

        this.activity = activity;
        this.adsList = adsList;
        this.loadImage= new LoadImage(activity);
    }

    @Override
    public LatestUpdatesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_latest_updates, parent, false);
        return new LatestUpdatesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LatestUpdatesAdapter.ViewHolder holder, int position) {

        holder.txt_title_updates.setText(adsList.get(position).Title);
        // An empty or null description sets the view to GONE, so a recycled cell neither shows a
        // previous row's text nor keeps its space.
        if (!TextUtils.isEmpty(adsList.get(position).Description)) {
            holder.txt_desc_updates.setText(adsList.get(position).Description);
            holder.txt_desc_updates.setVisibility(View.VISIBLE);
        } else {
            holder.txt_desc_updates.setVisibility(View.GONE);
        }
        loadImage.getImage(holder.img_grid_updates,adsList.get(position).ImgPath);
        // Position wraps over the six colors: position 8 gives 8 % 6 = 2, the third color, and
        // positions 0 to 5 use their own index.
        colorListPosition = position;
        if (colorListPosition >= 6) {
            colorListPosition = position % 6;
        }
        holder.verticalB.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));
        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return adsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_vertical_bar)
        View verticalB;

        @BindView(R.id.img_grid_updates)
        ImageView img_grid_updates;

        @BindView(R.id.txt_title_updates)
        TextView txt_title_updates;

        @BindView(R.id.txt_desc_updates)
        TextView txt_desc_updates;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before the click listener or any bind touches them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move; NO_POSITION means the holder has no current item.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Values other than "0" and "1" make the tap do nothing.
                    if (adsList.get(position).Is_App_Page_Exists.equals("0")) {
                        utils.setIntentWeb(activity, WebViewActivity.class, adsList.get(position).DestinationURL);
                    } else if (adsList.get(position).Is_App_Page_Exists.equals("1")) {

                        if (adsList.get(position).PageName.equals("Photo Contest")) {
                            Bundle bundle = new Bundle();
                            // ContentID travels as the photo contest id; any other page name goes
                            // to DrawerActivity as the fragment key.
                            bundle.putString("KEY_PHOTO_CONTEST_ID", adsList.get(position).ContentID);
                            new Utils().setIntent(activity, PhotoContestListActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_DRAWER_FRAGMENT", adsList.get(position).PageName);
                            new Utils().setIntent(activity, DrawerActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }
}
