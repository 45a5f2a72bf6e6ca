/*
 * Binds a RecyclerView list of channel entries, each row showing the title, posting date and
 * image, and opens the tapped entry's exit link in WebViewChannelActivity. onCreateViewHolder
 * inflates the row and builds a ViewHolder that wires its click listener once. onBindViewHolder
 * only refills the three views, so recycled rows keep their listener and look up their current
 * item at click time.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.WebViewChannelActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.TataChannel;

import java.util.ArrayList;
import java.util.List;

public class TataChannelAdapter extends RecyclerView.Adapter<TataChannelAdapter
        .ViewHolder> {

    /**
     * The empty ArrayList is replaced by the constructor's list, which is kept by reference rather
     * than copied.
     */
    private List<TataChannel> tataChannel = new ArrayList<>();
    private Activity activity;
    private LoadImage loadImage;
    private Utils utils = new Utils();

    public TataChannelAdapter(Activity activity, List<TataChannel> tataChannel) {
        this.activity = activity;
        this.tataChannel = tataChannel;
        loadImage = new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.channelTitleTv.setText(tataChannel.get(position).Title);
        holder.channelDateTv.setText(tataChannel.get(position).DateOfVideoPosting);
        // Each bind starts a new image load into the recycled ImageView with the entry's ImageID.
        loadImage.getImage(holder.channelImageV, tataChannel.get(position).ImageID);
    }

    @Override
    public int getItemCount() {
        return tataChannel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView channelImageV;
        TextView channelTitleTv, channelDateTv;

        public ViewHolder(View itemView) {
            super(itemView);

            channelImageV  = itemView.findViewById(R.id.iv_channel);
            channelTitleTv = itemView.findViewById(R.id.tv_channel_title);
            channelDateTv  = itemView.findViewById(R.id.tv_channel_date);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                            // The position is read at click time rather than stored at bind time,
                            // so it follows inserts and removals. NO_POSITION means the row is no
                            // longer tied to an item, for example while it is being removed, and
                            // the tap is then ignored.
                            int position = getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            utils.setIntentWeb(activity, WebViewChannelActivity.class,
                            tataChannel.get(position).ExitLink);
                }
            });
        }
    }
}
