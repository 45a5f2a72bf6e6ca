/*
 * Shows a contest's photo slides as thumbnails, each a third of the screen wide, and marks the
 * slide at pagerPosition with the primary colour as its background. A tap on a thumbnail goes to
 * the ISelectPosition callback with that row's adapter position. The owner calls updatePosition to
 * move the mark, and that rebinds every row. The screen width is read from the default display on
 * first use and cached in screenWidth for later holders.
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
import com.mirotix.common.Utils;
import com.mirotix.entity.PhotoContestGallery;

import java.util.List;

public class PhotoContestBodyRecyclerAdapter extends RecyclerView.Adapter<PhotoContestBodyRecyclerAdapter.ViewHolder> {


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgReview;
        LinearLayout mLlImg;

        public ViewHolder(View itemView) {
            super(itemView);

            // The width is set once, when the holder is created, so rebinding never changes it; on
            // a display 1080 px wide each thumbnail container gets 1080 / 3 = 360 px.
            mLlImg = itemView.findViewById(R.id.ll_img);
            // each thumbnail takes a third of the screen width
            mLlImg.getLayoutParams().width = getScreenWidth(itemView.getContext()) / 3;
            imgReview = itemView.findViewById(R.id.image_review_body);

            mLlImg.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is passed on as it is, so the callback receives NO_POSITION (-1) if the
            // tap arrives while the row has no adapter position.
            mISelectPosition.itemClick(getAdapterPosition());
        }
    }


    /**
     * Implemented by the owner to learn which thumbnail was tapped, for example to move a pager to
     * it.
     */
    public interface ISelectPosition {
        void itemClick(int position);
    }

    private ISelectPosition mISelectPosition;

    private Activity activity;
    private Utils utils = new Utils();

    /**
     * Zero means not yet measured; getScreenWidth fills it on its first call.
     */
    private int screenWidth = 0;
    private LoadImage loadImage;

    private List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides;
    /**
     * Defaults to 0, so the first slide is marked until updatePosition is called.
     */
    private int pagerPosition;

    public PhotoContestBodyRecyclerAdapter(Activity activity, List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides, ISelectPosition iSelectPosition) {
        this.activity = activity;
        this.photoSlides = photoSlides;
        this.mISelectPosition = iSelectPosition;
        loadImage = new LoadImage(activity);
    }

    @Override
    public PhotoContestBodyRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_body, parent, false);
        return new PhotoContestBodyRecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhotoContestBodyRecyclerAdapter.ViewHolder holder, int position) {
        // Both branches set a background because holders are recycled; without the else branch, a
        // reused holder that was once marked would keep the primary colour.
        if (pagerPosition == position) {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }

        loadImage.getImage(holder.imgReview, photoSlides.get(position).ImagePath);
    }

    @Override
    public int getItemCount() {
        return photoSlides.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old mark and sets the new one; it
     * also asks LoadImage for every visible image again.
     */
    public void updatePosition(int pagerPosition) {
        this.pagerPosition = pagerPosition;
        notifyDataSetChanged();
    }

    /**
     * Reads the default display's width in pixels and caches it. If the display reports 0, the
     * value is read again on each call.
     */
    public int getScreenWidth(Context mContext) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;

        }
        return screenWidth;

    }
}
