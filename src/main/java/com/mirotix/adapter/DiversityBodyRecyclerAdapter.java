/*
 * Shows article thumbnails in a RecyclerView strip, each cell a third of the screen wide. The cell
 * whose position equals pagerPostion gets the primary colour as its background, and every other
 * cell gets white. Taps go to the ISelectPosition callback with the adapter position.
 * updatePosition moves the highlight and rebinds every row, and the screen width is read from the
 * default display once, then cached.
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
import com.mirotix.entity.Diversity;

import java.util.List;

public class DiversityBodyRecyclerAdapter extends RecyclerView.Adapter<DiversityBodyRecyclerAdapter.ViewHolder> {

    private Activity activity;
    private List<Diversity.GetArticlesResult.Articles> mPublications;
    private ISelectPosition mISelectPosition;
    /**
     * Defaults to 0, so the first item is highlighted until updatePosition is called.
     */
    private int pagerPostion;
    /**
     * Zero means "not measured yet"; getScreenWidth fills it on first use.
     */
    private int screenWidth = 0;

    public DiversityBodyRecyclerAdapter(Activity activity, List<Diversity.GetArticlesResult.Articles> mPublications, ISelectPosition mISelectPosition) {
        this.activity = activity;
        this.mPublications = mPublications;
        this.mISelectPosition = mISelectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_review_body, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind sets one colour or the other, so a recycled cell never keeps the highlight of
        // the item it showed before.
        if (pagerPostion == position)
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        else
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));

        new LoadImage(activity).getImage(holder.imgReview, mPublications.get(position).Thumbnail_Image);
    }

    @Override
    public int getItemCount() {
        return mPublications.size();
    }

    public void updatePosition(int position) {
        pagerPostion = position;
        // Rebinding all rows repaints both the old and the new highlighted cell.
        notifyDataSetChanged();
    }

    public int getScreenWidth(Context context) {
        // Measured only once. For example, a display 1080 px wide caches 1080, and each cell is
        // then 360 px wide.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
        return screenWidth;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgReview;
        LinearLayout mLlImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlImg = itemView.findViewById(R.id.ll_img);
            // The width is written into the existing layout params before the view is laid out,
            // which gives three cells per screen width.
            mLlImg.getLayoutParams().width = getScreenWidth(itemView.getContext()) / 3;
            imgReview = itemView.findViewById(R.id.image_review_body);
            mLlImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The raw adapter position is forwarded, and it is RecyclerView.NO_POSITION (-1) when
            // the holder is not bound to a position.
            mISelectPosition.itemClick(getAdapterPosition());
        }
    }

    /**
     * Implemented by the host to react when a thumbnail is chosen.
     */
    public interface ISelectPosition {
        public void itemClick(int position);
    }
}
