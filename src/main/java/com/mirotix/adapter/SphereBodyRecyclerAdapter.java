/*
 * Lists sphere publication thumbnails in the same row layout and ids as the review strip, each row
 * a third of the display wide. The row at pagerPostion gets the primary-color background, and
 * every other row gets white. updatePosition moves the highlight and rebinds everything. A tap
 * reports the row's adapter position through ISelectPosition, and the display width is measured
 * once and cached.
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
import com.mirotix.entity.Sphere;

import java.util.List;

public class SphereBodyRecyclerAdapter extends RecyclerView.Adapter<SphereBodyRecyclerAdapter.ViewHolder> {


    private List<Sphere.GetTataSphereResult.Publications> mPublications;
    private ISelectPosition mISelectPosition;
    /**
     * A value of 0 means the width is not yet measured.
     */
    private int screenWidth = 0;
    /**
     * Highlighted index; it defaults to 0, so the first row starts highlighted.
     */
    private int pagerPostion;
    private Activity activity;

    public SphereBodyRecyclerAdapter(Activity activity, List<Sphere.GetTataSphereResult.Publications> mPublications, ISelectPosition mISelectPosition) {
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
        // Each bind sets one of the two colors, because a recycled holder keeps its old
        // background.
        if (pagerPostion == position) {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }
        // A fresh LoadImage is made for every bind.
        new LoadImage(activity).getImage(holder.imgReview, mPublications.get(position).Image);
    }

    @Override
    public int getItemCount() {
        return mPublications.size();
    }

    /**
     * For example, updatePosition(4) sets the index to 4 and rebinds every row, so row 4 turns to
     * the primary color and the previous row turns back to white.
     */
    public void updatePosition(int position) {
        pagerPostion = position;
        notifyDataSetChanged();
    }

    public interface ISelectPosition {
        void itemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgReview;
        LinearLayout mLlImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlImg = itemView.findViewById(R.id.ll_img);
            // For example, a 720 px wide display gives 240 px rows.
            mLlImg.getLayoutParams().width = getScreenWidth(itemView.getContext()) / 3;
            imgReview = itemView.findViewById(R.id.image_review_body);

            mLlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the current adapter position as is, which can be NO_POSITION (-1)
                    // during layout changes.
                    mISelectPosition.itemClick(getAdapterPosition());
                }
            });
        }
    }

    public int getScreenWidth(Context context) {

        // Only the first call reads the default display; later calls reuse the stored width.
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
