/*
 * Lists communities as tiles, each with a title and an image loaded through one LoadImage built
 * from the activity. A tap on a row reads the holder's current adapter position and passes that
 * community's ExitURL, WebViewActivity and the activity to utils.setIntentWeb. The community list
 * is kept by reference as passed to the constructor.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Community;

import java.util.List;

public class ConfluenceAdapter extends RecyclerView.Adapter<ConfluenceAdapter.ViewHolder> {
    private Activity activity;
    private List<Community.GetCommunitiesResultBean.CommunitylistBean> communitylist;
    private Utils utils = new Utils();
    private LoadImage loadImage;

    public ConfluenceAdapter(Activity activity, List<Community.GetCommunitiesResultBean.CommunitylistBean> communitylist) {
        this.activity = activity;
        this.communitylist = communitylist;
        loadImage=new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_confluence, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.confTitleTv.setText(communitylist.get(position).Title);
        // The image request is issued on every bind, so a recycled holder is pointed at the new
        // row's Imagepath.
        loadImage.getImage(holder.confImageView,communitylist.get(position).Imagepath);
    }

    @Override
    public int getItemCount() {
        return communitylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView confImageView;
        TextView confTitleTv;
        TextView viewBtn;
        LinearLayout backLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // All four views are looked up once per holder; onBindViewHolder fills only the image
            // and the title.
            confImageView = itemView.findViewById(R.id.img_confluence);
            confTitleTv = itemView.findViewById(R.id.tv_confluence_title);
            viewBtn = itemView.findViewById(R.id.btn_view);
            backLinearLayout = itemView.findViewById(R.id.linlay_up_screen);

            // The listener is attached once to the row's root view and reads the position at tap
            // time, so it stays correct after the holder is rebound to another community.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) is returned while the row is being removed or laid out;
                    // returning early keeps communitylist.get from receiving an invalid index.
                    if (position == RecyclerView.NO_POSITION) return;
                    utils.setIntentWeb(activity, WebViewActivity.class, communitylist.get(position).ExitURL);
                }
            });
        }
    }
}
