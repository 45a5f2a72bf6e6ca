/*
 * Shows buzz topics in a RecyclerView, each row with a title, an intro, member-count text and an
 * image. Tapping a row opens the topic's exit URL in WebViewActivity. The holder looks its views
 * up by id. addData and clearData change the list held by reference and then redraw all rows.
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
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.BuzzTopic;

import java.util.List;

public class BuzzStopAdapter extends RecyclerView.Adapter<BuzzStopAdapter.BuzzTopicViewHolder> {

    private Activity activity;
    private List<BuzzTopic.GetTopicsResultBean.ContributesBean> mContributes;

    private LoadImage loadImage;

    public BuzzStopAdapter(Activity activity, List<BuzzTopic.GetTopicsResultBean.ContributesBean> mContributes) {
        this.activity = activity;
        this.mContributes = mContributes;

        loadImage = new LoadImage(activity);
    }

    @Override
    public BuzzTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_buzz_stop, parent, false);
        return new BuzzTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuzzTopicViewHolder holder, int position) {

        holder.textBuzzStop.setText(mContributes.get(position).Title);
        holder.textBuzzStopIntro.setText(mContributes.get(position).Intro);
        // The count and the string resource's text are joined with a space; for example, a count
        // of 12 shows as 12, a space, then that text.
        holder.textMembersCount.setText(mContributes.get(position).member_count + " " + activity.getResources().getString(R.string.members));

        // Every bind loads the image again, so a recycled row shows the new topic's image.
        loadImage.getImage(holder.imgBuzzStop, mContributes.get(position).Image);
    }

    @Override
    public int getItemCount() {
        return mContributes.size();
    }

    public class BuzzTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgBuzzStop;
        TextView textBuzzStop, textMembersCount, textBuzzStopIntro;


        public BuzzTopicViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, not on every bind.
            imgBuzzStop = itemView.findViewById(R.id.img_buzz_stop);
            textBuzzStop = itemView.findViewById(R.id.text_buzz_stop);
            textBuzzStopIntro = itemView.findViewById(R.id.text_buzz_stop_intro);
            textMembersCount = itemView.findViewById(R.id.text_members_count);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps are ignored while the row has no adapter position, as during its removal.
            if (position == RecyclerView.NO_POSITION) return;

            new Utils().setIntentWeb(activity, WebViewActivity.class, mContributes.get(position).ExitURL);
        }
    }

    public void addData(List<BuzzTopic.GetTopicsResultBean.ContributesBean> mContributes) {
        // Appends to the held list, which is the one passed to the constructor, then refreshes
        // every row.
        this.mContributes.addAll(mContributes);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties that same list in place, so the caller's list is emptied too.
        mContributes.clear();
        notifyDataSetChanged();
    }

}
