/*
 * Lists announcement articles as row_news rows, each with a title, a display date and a vertical
 * bar colored from a six-color cycle by position. The ViewHolder finds its views by id and
 * installs one click listener. That listener opens the article's ExitURL in WebViewActivity
 * through Utils. Positions map one-to-one to entries of the list passed to the constructor.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.Announcements;

import java.util.List;

/**
 * Adapter for Announcements listing
 **/
public class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementsAdapter.ViewHolder> {
    private Activity activity;
    private int colorPosition;
    private List<Announcements.GetArticlesResult.Articles> articlesList;
    /**
     * Six theme colors cycled by row position; the index math in onBindViewHolder wraps at exactly
     * six entries.
     */
    private int[] colorList = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme,
            R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    private Utils utils = new Utils();

    public AnnouncementsAdapter(Activity activity, List<Announcements.GetArticlesResult.Articles> articlesList) {
        this.activity = activity;
        this.articlesList = articlesList;
        colorPosition = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_news, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.newsHeadingTv.setText(articlesList.get(position).Title);
        holder.newsDateTv.setText(articlesList.get(position).DisplayDate);
        // Rows 0 to 5 use their own index; from 6 up the index wraps with position % 6, so row 7
        // gets colorList[1], verdigris_theme, and row 12 starts again at roman_theme.
        colorPosition = position;
        if (position >= 6) {
            colorPosition = position % 6;
        }
        // The bar color is set on every bind, so a recycled row never keeps another row's color.
        holder.verticalDividerView.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorPosition]));
        colorPosition++;
    }


    @Override
    public int getItemCount() {
        return articlesList.size();
    }

    /**
     * View holder for Announcement
     **/
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView newsHeadingTv, newsDateTv, newsLetterViewMoreTv;
        View verticalDividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            newsHeadingTv = itemView.findViewById(R.id.txt_headline);
            newsDateTv = itemView.findViewById(R.id.txt_date);
            newsLetterViewMoreTv = itemView.findViewById(R.id.txt_news_view_more);
            verticalDividerView = itemView.findViewById(R.id.view_vertical_bar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; NO_POSITION, reported while a row is being
                    // removed or before the next layout after a data change, is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    utils.setIntentWeb(activity, WebViewActivity.class, articlesList.get(position).ExitURL);
                }
            });
        }
    }
}
