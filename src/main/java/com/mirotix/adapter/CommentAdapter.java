/*
 * Shows the comments on a photo of the day, with each row getting the commenter's name, email,
 * comment text and profile picture. The row views are bound to the holder fields through
 * ButterKnife annotations. Text goes through utils.setText, and one LoadImage built from the
 * activity fetches every row's picture.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import com.mirotix.entity.PhotoOfTheDay;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CareerListViewHolder> {
    private Utils utils = new Utils();
    private Activity activity;
    private List<PhotoOfTheDay.GetPhotoOfTheDayResult.PhotoOfDay.Comments> commentList;
    private LoadImage loadImage;


    public CommentAdapter(Activity activity, List<PhotoOfTheDay.GetPhotoOfTheDayResult.PhotoOfDay.Comments> commentList) {
        this.activity = activity;
        this.commentList = commentList;
        loadImage = new LoadImage(activity);
    }

    @Override
    public CareerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments, parent, false);
        return new CareerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CareerListViewHolder holder, int position) {
        // All four values are read from commentList at this position on every bind, so a recycled
        // holder shows the comment now at that position.
        utils.setText(holder.txtCommentName, commentList.get(position).employee);
        // The view named for the company receives the commenter's email field, Employee_emailid.
        utils.setText(holder.txtCommentCompany, commentList.get(position).Employee_emailid);
        utils.setText(holder.txtCommentComment, commentList.get(position).comment);
        loadImage.getImage(holder.imgCommentProfile, commentList.get(position).Employee_profile_pic);
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }



    public class CareerListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_comment_profile)
        ImageView imgCommentProfile;
        @BindView(R.id.txt_comment_name)
        TextView txtCommentName;
        @BindView(R.id.txt_comment_company)
        TextView txtCommentCompany;
        @BindView(R.id.txt_comment_comment)
        TextView txtCommentComment;

        public CareerListViewHolder(View itemView) {
            super(itemView);
            // This must run before any field is read; it binds the fields from itemView, the
            // inflated row_comments layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
