/*
 * Shows album entries from a list of Album.GetGalleryResult.Contributes in a RecyclerView, one
 * grid_album cell each. onCreateViewHolder inflates the cell, and the ViewHolder binds its fields
 * through ButterKnife and installs a click listener. onBindViewHolder copies name, title, date and
 * member count into the text views and hands the image path to the shared LoadImage. A tap opens
 * either a web page or the album detail screen, depending on the entry's is_exit_url value.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.AlbumDetailActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Album;

import java.util.List;

/**
 * Adapter for Album listing
 **/
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    /**
     * Read on every bind and every tap; adapter positions index straight into it, and its size is
     * the item count.
     */
    private final List<Album.GetGalleryResult.Contributes> contributesList;
    private Utils utils = new Utils();
    private Activity activity;
    private LoadImage loadImage;

    public AlbumAdapter(Activity activity, List<Album.GetGalleryResult.Contributes> contributesList) {
        this.activity = activity;
        this.contributesList = contributesList;
        // One LoadImage is created per adapter and reused for every cell's image.
        loadImage = new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txtAlbumName.setText(contributesList.get(position).Employeedetails);
        holder.txtAlbumTitle.setText(contributesList.get(position).Title);
        holder.txtAlbumDate.setText(contributesList.get(position).DisplayDate);
        holder.txtAlbumCount.setText(contributesList.get(position).member_count);
        loadImage.getImage(holder.imgGridAlbum, contributesList.get(position).Image);
    }

    @Override
    public int getItemCount() {
        return contributesList.size();
    }


    /**
     * View holder for Album
     **/
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_grid_album)
        ImageView imgGridAlbum;
        @BindView(R.id.txt_album_name)
        TextView txtAlbumName;
        @BindView(R.id.txt_album_title)
        TextView txtAlbumTitle;
        @BindView(R.id.txt_album_date)
        TextView txtAlbumDate;
        @BindView(R.id.txt_album_count)
        TextView txtAlbumCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the adapter position at tap time,
            // so it still points at the right entry after the holder is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION is reported when the item has been removed or the data changed
                    // before the next layout; the tap is ignored in that case.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // An is_exit_url of "1" sends ExitURL to WebViewActivity; any other value
                    // opens AlbumDetailActivity with the entry's Title and Id under the
                    // Gallery_name and Gallery_id keys.
                    if (contributesList.get(position).is_exit_url.equals("1")) {
                        utils.setIntentWeb(activity, WebViewActivity.class, contributesList.get(position).ExitURL);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Gallery_name", contributesList.get(position).Title);
                        bundle.putString("Gallery_id", contributesList.get(position).Id);
                        utils.setIntent(activity, AlbumDetailActivity.class, bundle);
                    }
                }
            });
        }
    }
}
