/*
 * Lists news entries, each with a heading, a date and a colored side bar, and opens an entry's
 * ExitURL in WebViewActivity when its row is tapped. Each holder looks its views up once with
 * findViewById. onBindViewHolder sets the text and picks the bar color from the position. The
 * adapter reads the list it was handed at each bind and each click.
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
import com.mirotix.entity.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {


    private Activity activity;
    private List<News.GetTataNewsResultBean.TataNewsBean> newsList;

    /**
     * Six color resources that the side bar cycles through; the 6 in onBindViewHolder must equal
     * this length.
     */
    private int colorList[] = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme
            , R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};

    /**
     * Shared scratch index, set from position on every bind, so its starting value of 0 has no
     * effect on the colors.
     */
    private int colorListPosition;

    private Utils utils = new Utils();

    public NewsAdapter(Activity activity, List<News.GetTataNewsResultBean.TataNewsBean> newsList) {

        this.activity = activity;
        this.newsList = newsList;
        this.colorListPosition = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.newsHeadingTv.setText(newsList.get(position).Title);
        holder.newsDateTv.setText(newsList.get(position).TataNewsDate);

        // Wraps over the six colors: position 13 gives 13 % 6 = 1, the second color.
        colorListPosition = position;
        if (colorListPosition >= 6) {
            colorListPosition = position % 6;
        }
        holder.verticalDividerView.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));
        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View verticalDividerView;
        TextView newsHeadingTv;
        TextView newsDateTv;
        TextView newsLetterViewMoreTv;


        public ViewHolder(View itemView) {
            super(itemView);
            newsHeadingTv = itemView.findViewById(R.id.txt_headline);
            newsDateTv = itemView.findViewById(R.id.txt_date);
            newsLetterViewMoreTv = itemView.findViewById(R.id.txt_news_view_more);
            verticalDividerView = itemView.findViewById(R.id.view_vertical_bar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens; NO_POSITION means the holder is
                    // not tied to an item, so the tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    utils.setIntentWeb(activity, WebViewActivity.class, newsList.get(position).ExitURL);
                }
            });
        }
    }
}
