/*
 * Lists career jobs, with each row showing the title and company beside a vertical bar whose
 * colour cycles through six theme colours by position. Tapping a row reads the holder's current
 * adapter position and passes that job's ExitURL, WebViewActivity and the activity to
 * utils.setIntentWeb.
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
import com.mirotix.entity.CareerOpportunities;

import java.util.List;

public class CareerOpportunitiesAdapter extends RecyclerView.Adapter<CareerOpportunitiesAdapter.CareerListViewHolder> {

    private Utils utils = new Utils();
    private Activity activity;
    private List<CareerOpportunities.GetCareerJobsResult.Jobs> jobs;
    /**
     * Six colours; the bar colour index is the row position taken modulo this length.
     */
    private int[] colorList = {
            R.color.roman_theme,
            R.color.verdigris_theme,
            R.color.shakespeare_theme,
            R.color.curious_blue_theme,
            R.color.indian_yellow_theme,
            R.color.asparagus_green_theme
    };
    /**
     * Scratch value for the colour index, set again from the position at the start of every bind.
     */
    private int colorPosition = 0;

    public CareerOpportunitiesAdapter(Activity activity, List<CareerOpportunities.GetCareerJobsResult.Jobs> careerList) {
        this.activity = activity;
        this.jobs = careerList;
    }

    @Override
    public CareerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_career, parent, false);
        return new CareerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CareerListViewHolder holder, int position) {
        holder.careerHeadingTv.setText(jobs.get(position).Title);
        holder.careerDetailTv.setText(jobs.get(position).Company);
        colorPosition = position;
        // Positions 0 to 5 use their own index, and from 6 on the index wraps: position 8 gives 8
        // % 6 = 2, the third colour, so the pattern repeats every six rows.
        if (position >= 6)
            colorPosition = position % 6;
        holder.verticalDividerView.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorPosition]));
        colorPosition++;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public class CareerListViewHolder extends RecyclerView.ViewHolder {
        View verticalDividerView;
        TextView careerHeadingTv;
        TextView careerDetailTv;

        public CareerListViewHolder(View itemView) {
            super(itemView);
            verticalDividerView = itemView.findViewById(R.id.view_vertical_bar);
            careerHeadingTv = itemView.findViewById(R.id.txt_headline);
            careerDetailTv = itemView.findViewById(R.id.txt_desc_career);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before the layout has settled; returning early keeps jobs.get from being
                    // called with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    utils.setIntentWeb(activity, WebViewActivity.class, jobs.get(position).ExitURL);
                }
            });
        }
    }
}
