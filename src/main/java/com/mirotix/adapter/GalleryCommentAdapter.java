/*
 * Lists gallery comments in a RecyclerView. Each row shows the employee value and the
 * Employee_emailid value through Utils.setText, into the name view and the company view. It also
 * shows the comment parsed as HTML and the profile picture loaded by LoadImage. The holder binds
 * its views with ButterKnife, then gives the comment view a link movement method so links inside
 * the HTML can be tapped.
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
import com.mirotix.entity.GalleryComments;

import java.util.List;

public class GalleryCommentAdapter extends RecyclerView.Adapter<GalleryCommentAdapter.ViewHolder> {

    private Activity activity;
    private List<GalleryComments.GetCommentsResult.Comments> commentList;
    private LoadImage loadImage;
    private Utils utils = new Utils();

    public GalleryCommentAdapter(Activity activity, List<GalleryComments.GetCommentsResult.Comments> commentList) {
        this.activity = activity;
        this.commentList = commentList;
        this.loadImage = new LoadImage(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        utils.setText(holder.txtCommentName, commentList.get(position).employee);

        utils.setText(holder.txtCommentCompany, commentList.get(position).Employee_emailid);

        // Parsing as HTML turns markup into styled spans, and the link movement method set in the
        // holder makes any link spans clickable.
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
            // The annotated fields stay null until this call, so it must come before any field is
            // used.
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than on every bind, since the holder and its text view
            // are reused across rows.
            txtCommentComment.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
