/*
 * Shows contest calendar articles as RecyclerView rows. Each row gets the article's title and
 * display date, plus a month and a day split out of that date, over a date block tinted from a
 * rotating six-colour palette. A tap opens the photo contest list when the article has a contest
 * ID, and otherwise opens its exit URL in the web view. The constructor keeps the caller's list
 * itself, so clearData and updateData change that same list, and clearData also restarts the
 * colour cycle.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.Contest;

import java.util.List;

public class ContestAdapter extends RecyclerView.Adapter<ContestAdapter.ContestViewHolder> {

    private Activity activity;
    private List<Contest.GetContestCalendarResult.Articles> articles;
    /**
     * The palette indexed by colorPosition; the wrap check in onBindViewHolder depends on it
     * holding exactly six entries.
     */
    private int colorRes[] = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme, R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    /**
     * This index advances once per bind call, not once per position. Colours therefore follow the
     * order of binding, so a row that is rebound after scrolling can come back in a different
     * colour.
     */
    private int colorPosition = 0;

    public ContestAdapter(Activity activity, List<Contest.GetContestCalendarResult.Articles> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public ContestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contest, parent, false);
        return new ContestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContestViewHolder holder, int position) {
        holder.titleTv.setText(articles.get(position).Title);
        holder.timeTv.setText(articles.get(position).DisplayDate);

        // The display date is split on spaces. For "March 14, 2019" the first piece "March"
        // becomes the month, and the second piece "14," loses its comma to become the day "14".
        // The date must contain at least one space, or index 1 does not exist.
        holder.monthTv.setText(articles.get(position).DisplayDate.split(" ")[0]);
        holder.dateTv.setText(articles.get(position).DisplayDate.split(" ")[1].replace(",", ""));
        // Indexes 0 to 5 are used in turn. On the seventh bind the index is 6, so it resets to 0
        // before it is used.
        if (colorPosition > 5)
            colorPosition = 0;
        holder.lLTime.setBackgroundColor(ContextCompat.getColor(activity, colorRes[colorPosition]));
        colorPosition++;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public void clearData() {
        articles.clear();
        colorPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Appends to the rows already held instead of replacing them; call clearData first to start
     * from an empty list.
     */
    public void updateData(List<Contest.GetContestCalendarResult.Articles> mArticles) {
        articles.addAll(mArticles);
        notifyDataSetChanged();
    }

    public class ContestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout lLTime;
        TextView dateTv, monthTv, titleTv, timeTv;

        public ContestViewHolder(View itemView) {
            super(itemView);

            lLTime = itemView.findViewById(R.id.ll_date);
            dateTv = itemView.findViewById(R.id.text_date);
            monthTv = itemView.findViewById(R.id.text_month);
            titleTv = itemView.findViewById(R.id.text_title);
            timeTv = itemView.findViewById(R.id.text_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While the holder is being removed, or while a data change is waiting for layout,
            // this is NO_POSITION (-1); returning early avoids list.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A non-empty ContestID sends the tap into the app; a null or empty one falls back to
            // the article's ExitURL.
            if (!TextUtils.isEmpty(articles.get(position).ContestID)) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PHOTO_CONTEST_ID", articles.get(position).ContestID);
                new Utils().setIntent(activity, PhotoContestListActivity.class, bundle);
            } else {
                new Utils().setIntentWeb(activity, WebViewActivity.class, articles.get(position).ExitURL);
            }
        }
    }
}
