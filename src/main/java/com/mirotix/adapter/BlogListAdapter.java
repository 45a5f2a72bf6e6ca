/*
 * Lists blog entries in a RecyclerView with title, author line, intro, thumbnail, a follow toggle
 * and a coloured bar chosen by position from six theme colours. Tapping the follow button sends
 * the entry id, an action code and the row position to the IBlogFollow listener. The result comes
 * back through updateListItem, which stores the new state and rebinds just that row. Tapping
 * elsewhere on the row opens the entry's exit URL in WebViewActivity.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.BlogList;
import com.mirotix.interfaces.IBlogFollow;

import java.util.List;

public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogListViewHolder> {

    private Activity activity;
    private List<BlogList.GetBlogsResultBean.ContributesBean> mContributes;
    private LoadImage loadImage;
    private IBlogFollow blogListener;
    /**
     * Six colour resources; each row's bar colour is picked by its position modulo this length.
     */
    private int[] colorList = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme, R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    /**
     * Set again on every bind, so it carries no state from one row to the next.
     */
    private int colorPosition;

    private Utils utils = new Utils();

    public BlogListAdapter(Activity activity, List<BlogList.GetBlogsResultBean.ContributesBean> mContributes, IBlogFollow blogListener) {
        this.activity = activity;
        this.mContributes = mContributes;
        this.blogListener = blogListener;

        loadImage = new LoadImage(activity);
        colorPosition = 0;
    }

    @Override
    public BlogListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog_list, parent, false);
        return new BlogListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlogListViewHolder holder, int position) {

        holder.textBlogTitle.setText(mContributes.get(position).Title);
        holder.textBlogEditor.setText(mContributes.get(position).Employeedetails);
        holder.textBlogIntro.setText(mContributes.get(position).Intro);
        // The label follows the stored follow state: a followed entry offers "Unfollow" and any
        // other entry offers "Follow".
        holder.btnFollow.setText(mContributes.get(position).Is_followed ? "Unfollow" : "Follow");

        loadImage.getImage(holder.imgBlogList, mContributes.get(position).Image);

        colorPosition = position;
        // Wraps positions past the palette: position 8 gives 8 % 6 = 2, the third colour, while
        // positions 0 to 5 use their own index.
        if (position >= 6) {
            colorPosition = position % 6;
        }

        // ContextCompat turns the colour resource into an ARGB int across API levels.
        holder.verticalBar.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorPosition]));
        colorPosition++;
    }

    @Override
    public int getItemCount() {
        return mContributes.size();
    }

    public class BlogListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_follow)
        TextView btnFollow;
        @BindView(R.id.img_blog_list)
        ImageView imgBlogList;
        @BindView(R.id.text_blog_title)
        TextView textBlogTitle;
        @BindView(R.id.text_blog_intro)
        TextView textBlogIntro;
        @BindView(R.id.text_blog_editor)
        TextView textBlogEditor;
        @BindView(R.id.vertical_bar)
        View verticalBar;

        public BlogListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            btnFollow.setOnClickListener(this);
            // The button and the whole row share this listener, and onClick tells them apart by
            // view id.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (v.getId() == R.id.btn_follow) {
                BlogList.GetBlogsResultBean.ContributesBean contributesBean = mContributes.get(position);
                // Action code 1 is sent for an entry already followed and 2 for one not followed.
                // The position lets the caller update the row later through updateListItem.
                blogListener.blogFollowChange(contributesBean.Id, contributesBean.Is_followed ? 1 : 2, position);
            } else {
                utils.setIntentWeb(activity, WebViewActivity.class, mContributes.get(position).ExitURL);
            }

        }
    }

    public void addMoreBlogs(List<BlogList.GetBlogsResultBean.ContributesBean> contributes) {
        // Appends in place to the list given to the constructor, so the caller's list grows too.
        mContributes.addAll(contributes);
        notifyDataSetChanged();
    }

    public void clearBlogData() {
        // Clears the caller's list in place as well, since the same reference is held.
        mContributes.clear();
        notifyDataSetChanged();
    }

    public void updateListItem(boolean follow, int listPosition) {
        // Changes only the follow flag and redraws only that row. listPosition must be inside the
        // current list.
        mContributes.get(listPosition).Is_followed = follow;
        notifyItemChanged(listPosition);

    }
}
