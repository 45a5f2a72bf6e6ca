/*
 * Shows the comments on a photo contest gallery entry, using the same row_comments layout as the
 * photo-of-the-day list. Each row shows the commenter's name, email and profile picture, while the
 * comment text is parsed as HTML with clickable links. The holder fields are bound through
 * ButterKnife, and one LoadImage built from the activity loads every picture.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.PhotoContestGallery;

import java.util.List;

public class CommentContestAdapter extends RecyclerView.Adapter<CommentContestAdapter.ViewHolder> {
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.Comments> commentList;
    private Activity activity;
    private Utils utils = new Utils();
    private LoadImage loadImage;

    public CommentContestAdapter(Activity activity, List<PhotoContestGallery.GetPhotoContestGalleryResult.Comments> commentList) {
        this.activity = activity;
        this.commentList = commentList;
        loadImage = new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        utils.setText(holder.txtCommentName, commentList.get(position).employee);
        // The view named for the company is given the commenter's email field, Employee_emailid.
        utils.setText(holder.txtCommentCompany, commentList.get(position).Employee_emailid);
        // Html.fromHtml turns the comment's markup into styled text, so tags are rendered instead
        // of shown, and link spans in it respond to taps through the movement method set in the
        // holder.
        holder.txtCommentComment.setText(Html.fromHtml(commentList.get(position).comment));
        loadImage.getImage(holder.imgCommentProfile, commentList.get(position).Employee_profile_pic);
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_comment_profile)
        ImageView imgCommentProfile;
        @BindView(R.id.txt_comment_name)
        TextView txtCommentName;
        @BindView(R.id.txt_comment_company)
        TextView txtCommentCompany;
        @BindView(R.id.txt_comment_comment)
        TextView txtCommentComment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the next line uses txtCommentComment and it is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // LinkMovementMethod lets a tap on a link span open it; it is set once per holder
            // because the holder is reused for later rows.
            txtCommentComment.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
