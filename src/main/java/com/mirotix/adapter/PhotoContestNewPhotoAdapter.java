/*
 * Shows the newest contest photos as rows, each with an image and a caption that reads "By first
 * last, company". Tapping a row opens PhotoContestActivity, passing the photo's PhotoId as the
 * gallery id together with contestId. The owner sets contestId as a public field; until it is set,
 * taps put null in the bundle. Views are looked up with findViewById, and each holder gets its
 * click listener when it is created.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.PhotoContestActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.PhotoContestGallery;

import java.util.List;

public class PhotoContestNewPhotoAdapter extends RecyclerView.Adapter<PhotoContestNewPhotoAdapter.NewPhotoViewHolder> {

    private Activity activity;
    private Utils utils = new Utils();
    private LoadImage loadImage;
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.Newestphoto> newestphotos;

    /**
     * Read at tap time, not at bind time, so a new value set by the owner applies to the next tap
     * without a rebind.
     */
    public String contestId;

    public PhotoContestNewPhotoAdapter(Activity activity, List<PhotoContestGallery.GetPhotoContestGalleryResult.Newestphoto> newestphotos) {
        this.activity = activity;
        this.newestphotos = newestphotos;
        this.loadImage = new LoadImage(activity);
    }

    @Override
    public NewPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photo_contest_new_photo, parent, false);
        // The holder attaches its click listener here, once per view; binding only fills in the
        // image and the caption.
        NewPhotoViewHolder newPhotoViewHolder = new NewPhotoViewHolder(view);

        return newPhotoViewHolder;
    }

    @Override
    public void onBindViewHolder(NewPhotoViewHolder holder, int position) {
        loadImage.getImage(holder.photoNewIv, newestphotos.get(position).ImagePath);
        // Plain concatenation: FName "A", LName "B" and CompanyName "C" give "By A B, C", and a
        // null part appears as the text "null".
        holder.photoNewText.setText("By " + newestphotos.get(position).FName + " " + newestphotos.get(position).LName + ", " + newestphotos.get(position).CompanyName);
    }

    @Override
    public int getItemCount() {
        return newestphotos.size();
    }

    public class NewPhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoNewIv;
        TextView photoNewText;

        public NewPhotoViewHolder(View itemView) {
            super(itemView);

            photoNewIv = itemView.findViewById(R.id.image_new_photo);
            photoNewText = itemView.findViewById(R.id.text_new_photo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores taps while the row has no adapter position, so -1 is never used as
                    // an index into newestphotos.
                    if (position == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    // The photo's PhotoId goes under the same key the grid adapter uses for the
                    // gallery id, so the same activity can open either kind of item.
                    bundle.putString("KEY_GALLERY_ID", newestphotos.get(position).PhotoId);
                    bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);

                    utils.setIntentFinish(activity, PhotoContestActivity.class, bundle);
                }
            });
        }
    }
}
