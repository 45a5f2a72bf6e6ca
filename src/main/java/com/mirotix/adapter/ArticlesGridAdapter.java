/*
 * Shows Articles entries as grid_duologue cells, each with a title, an intro, an image and a
 * colored bar. onCreateViewHolder inflates the cell, and the ViewHolder binds its fields through
 * ButterKnife before adding a click listener. onBindViewHolder fills the text, loads Image through
 * one shared LoadImage and picks the bar color from a six-color cycle by position. A tap opens the
 * article's ExitURL in WebViewActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Articles;

import java.util.List;

/**
 * Adapter for article grid listing
 **/
public class ArticlesGridAdapter extends RecyclerView.Adapter<ArticlesGridAdapter.ViewHolder> {

    private final List<Articles> articlesList;
    public Utils utils = new Utils();
    private final Activity activity;
    private LoadImage loadImage;
    /**
     * Same six theme colors, in the same order, as the announcement bars, cycled by position.
     */
    private int[] colorList = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme,
            R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    private int colorListPosition;


    public ArticlesGridAdapter(Activity activity, List<Articles> articlesList) {
        this.activity = activity;
        this.articlesList = articlesList;
        // LoadImage is created once here and reused by every bind.
        loadImage = new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_duologue, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txtDuologueTitle1.setText(articlesList.get(position).Title);
        holder.txtDuologueDesc1.setText(articlesList.get(position).Intro);
        loadImage.getImage(holder.imgDuologue1, articlesList.get(position).Image);
        // Positions 0 to 5 index directly and larger ones wrap with position % 6, so position 9
        // gets colorList[3], curious_blue_theme.
        colorListPosition = position;
        if (position >= 6) {
            colorListPosition = position % 6;
        }
        holder.verticalB.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));
        colorListPosition++;
    }


    @Override
    public int getItemCount() {
        return articlesList.size();
    }

    /**
     * View holder for shared listing
     **/
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_duologue_1)
        ImageView imgDuologue1;
        @BindView(R.id.txt_duologue_title_1)
        TextView txtDuologueTitle1;
        @BindView(R.id.txt_duologue_desc_1)
        TextView txtDuologueDesc1;
        @BindView(R.id.vertical_b)
        View verticalB;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so they are set before
            // the listener below or onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // A tap while the item has no adapter position is ignored rather than indexing
                    // the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    utils.setIntentWeb(activity, WebViewActivity.class, articlesList.get(position).ExitURL);
                }
            });
        }
    }
}
