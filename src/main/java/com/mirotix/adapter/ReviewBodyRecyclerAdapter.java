/*
 * Lists publication thumbnails in rows that are each a third of the display wide. The row whose
 * index equals pagerPostion gets the primary-color background, and every other row gets white. A
 * host calls updatePosition to move the highlight, which rebinds every row. A tap on a row reports
 * its adapter position through ISelectPosition. The display width is measured once and then reused
 * by every later holder.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.entity.Review;

import java.util.List;

public class ReviewBodyRecyclerAdapter extends RecyclerView.Adapter<ReviewBodyRecyclerAdapter.ViewHolder> {


    private List<Review.GetTataReviewResult.Publications> mPublications;
    private ISelectPosition mISelectPosition;
    /**
     * A value of 0 means the width has not been measured yet; getScreenWidth fills it on first
     * use.
     */
    private int screenWidth = 0;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * updatePosition is called.
     */
    private int pagerPostion;
    private Activity activity;

    public ReviewBodyRecyclerAdapter(Activity activity, List<Review.GetTataReviewResult.Publications> mPublications, ISelectPosition mISelectPosition) {
        this.activity = activity;
        this.mPublications = mPublications;
        this.mISelectPosition = mISelectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_body, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set a color because recycled holders keep the background of the row they
        // showed before.
        if (pagerPostion == position) {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }
        // A new LoadImage is created on every bind here, unlike the pager adapters, which share
        // one.
        new LoadImage(activity).getImage(holder.imgReview, mPublications.get(position).Image);
    }

    @Override
    public int getItemCount() {
        return mPublications.size();
    }

    /**
     * A full refresh is used because both the previously and newly highlighted rows must be
     * rebound; for example, moving from 2 to 5 recolors rows 2 and 5.
     */
    public void updatePosition(int position) {
        pagerPostion = position;
        notifyDataSetChanged();
    }

    public interface ISelectPosition {
        void itemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgReview;
        LinearLayout mLlImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlImg = itemView.findViewById(R.id.ll_img);
            // The width is set per holder from the cached display width; for example, a 1080 px
            // wide display gives 360 px rows, so three fit across.
            mLlImg.getLayoutParams().width = getScreenWidth(itemView.getContext()) / 3;
            imgReview = itemView.findViewById(R.id.image_review_body);
            mLlImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is forwarded as is, which can be NO_POSITION (-1) while the row is
            // being removed or layout is pending.
            mISelectPosition.itemClick(getAdapterPosition());
        }
    }

    /**
     * Returns the display width in pixels, cached after the first lookup.
     */
    public int getScreenWidth(Context context) {

        // Only the first call queries the default display; every later call returns the stored
        // value.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }

        return screenWidth;
    }

}
