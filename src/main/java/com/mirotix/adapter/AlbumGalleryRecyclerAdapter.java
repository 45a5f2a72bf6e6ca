/*
 * Shows gallery image thumbnails from GetGalleryImagesResultBean entries, each in a
 * row_review_body row sized to a third of the screen width, and marks one thumbnail as selected.
 * The caller moves the mark with updatePosition, which stores the index and rebinds every row so
 * that the old and the new thumbnail both repaint. Taps do not move the mark by themselves. The
 * holder only passes the tapped position to the ISelectPosition callback, and the caller decides
 * whether to call updatePosition.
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
import com.mirotix.entity.GalleryImages;

import java.util.List;

/**
 * Adapter for Album Gallery listing
 **/
public class AlbumGalleryRecyclerAdapter extends RecyclerView.Adapter<AlbumGalleryRecyclerAdapter.ViewHolder> {

    public List<GalleryImages.GetGalleryImagesResultBean> mPublications;
    private Activity activity;
    /**
     * Index of the highlighted thumbnail. It starts at 0 and changes only through updatePosition.
     */
    private int pagerPostion;
    private ISelectPosition mISelectPosition;
    /**
     * Screen width in pixels, cached after the first measurement; 0 means it has not been measured
     * yet.
     */
    private int screenWidth = 0;

    public AlbumGalleryRecyclerAdapter(Activity activity, List<GalleryImages.GetGalleryImagesResultBean> mPublications, ISelectPosition mISelectPosition) {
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

        // The selected thumbnail gets a colorPrimary background and every other row gets white;
        // both branches set a color because a recycled row would otherwise keep its previous
        // background.
        if (pagerPostion == position) {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            holder.imgReview.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }
        // A new LoadImage is built on each bind to load imagepath into the thumbnail.
        new LoadImage(activity).getImage(holder.imgReview, mPublications.get(position).imagepath);


    }

    @Override
    public int getItemCount() {
        return mPublications.size();
    }

    public void updatePosition(int position) {
        this.pagerPostion = position;
        // A full rebind is needed because both the previous and the new index must repaint, and
        // the adapter does not remember the previous index.
        notifyDataSetChanged();
    }

    public int getScreenWidth(Context mContext) {
        // Reads the default display size once and reuses it afterwards; on a display 1080 px wide
        // this returns 1080, so each thumbnail box set up below becomes 360 px wide.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
        return screenWidth;

    }

    /**
     * View holder for Album gallery
     **/
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgReview;
        LinearLayout mLlImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlImg = itemView.findViewById(R.id.ll_img);
            // The width is written into the existing layout params before the row is laid out, so
            // three boxes span the screen; integer division drops any remainder pixels.
            mLlImg.getLayoutParams().width = getScreenWidth(itemView.getContext()) / 3;
            imgReview = itemView.findViewById(R.id.image_review_body);
            mLlImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards the holder's current adapter position to the listener given to the
            // constructor.
            mISelectPosition.itemClick(getAdapterPosition());
        }
    }

    public interface ISelectPosition {
        void itemClick(int position);

    }
}
