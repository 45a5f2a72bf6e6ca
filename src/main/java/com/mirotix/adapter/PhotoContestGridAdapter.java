/*
 * Shows contest gallery entries as grid cells with a cover photo, a title, an author line and a
 * like count, and reacts to two kinds of tap. A tap on the cell opens PhotoContestActivity with
 * the entry's gallery id and the contest id. A tap on the like count sends a like or unlike
 * through DataFetchService. onBindViewHolder reads each entry together with the public flags
 * showLikes and activeLikes. On success, callLikesApi updates both the tapped view and the entry
 * in galleryList, so later binds show the new state.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.PhotoContestActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Likes;
import com.mirotix.entity.SearchPhotoContest;
import com.mirotix.volley.DataFetchService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoContestGridAdapter extends RecyclerView.Adapter<PhotoContestGridAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_grid_contest)
        ImageView imgGridContest;

        @BindView(R.id.img_grid_contest_multiple)
        ImageView imgGridContestMultiple;

        @BindView(R.id.txt_grid_contest_title)
        TextView txtGridContestTitle;

        @BindView(R.id.txt_grid_contest_description)
        TextView txtGridContestDescription;

        @BindView(R.id.txt_likes)
        TextView txtLikes;

        @BindView(R.id.txt_comments)
        TextView txtComments;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the row has no adapter position, so NO_POSITION
                    // (-1) is never used as an index into galleryList.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The gallery id comes from the tapped entry, while contestId is the same for
                    // every cell of this adapter.
                    bundle.putString("KEY_GALLERY_ID", galleryList.get(position).gallery_id);
                    bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);


                    utils.setIntentFinish(activity, PhotoContestActivity.class, bundle);
                }
            });

            // The listener is attached once per holder, but onBindViewHolder resets clickability
            // from activeLikes on every bind, so taps reach it only while activeLikes is true.
            txtLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The status sent is the opposite of the current state: a liked entry sends
                    // "0" to unlike and an unliked entry sends "2" to like. This holder's txtLikes
                    // is passed along so the response can update it.
                    if (galleryList.get(position).Is_Liked) {
                        callLikesApi(txtLikes, "0", position);
                    } else {
                        callLikesApi(txtLikes, "2", position);
                    }
                }
            });
        }
    }

    private Activity activity;
    private Utils utils = new Utils();
    private LoadImage loadImage;
    private List<SearchPhotoContest.SearchPhotoContestResult.Gallery> galleryList;
    private DataFetchService dataFetchService;
    /**
     * Set once in the constructor and added to the bundle for every cell tap.
     */
    private final String contestId;
    /**
     * These are read on every bind. showLikes starts as passed to the constructor and activeLikes
     * defaults to false, so likes cannot be tapped until it is set. Call a notify method after
     * changing them so bound rows pick up the change.
     */
    public boolean showLikes, activeLikes;

    public PhotoContestGridAdapter(Activity activity, List<SearchPhotoContest.SearchPhotoContestResult.Gallery> galleryList, String contestId, boolean showLikes) {
        this.activity = activity;
        this.galleryList = galleryList;
        this.contestId = contestId;
        this.showLikes = showLikes;
        // One DataFetchService and one LoadImage per adapter, both built from the activity and
        // shared by all rows.
        this.dataFetchService = new DataFetchService(activity);
        this.loadImage = new LoadImage(activity);
    }

    @Override
    public PhotoContestGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_photo_contest, parent, false);
        return new PhotoContestGridAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhotoContestGridAdapter.ViewHolder holder, int position) {
        // Because the author line always contains ", ", it is never empty, so setTextView never
        // hides the description.
        setTextView(holder.txtGridContestTitle, galleryList.get(position).Title);
        setTextView(holder.txtGridContestDescription, galleryList.get(position).employee + ", " + galleryList.get(position).company);


        // A count of "0" is shown as empty text, leaving only the icon. Likes is compared with
        // equals, so it must not be null.
        if (!(galleryList.get(position).Likes.equals("0"))) {
            holder.txtLikes.setText(galleryList.get(position).Likes);
        } else {
            holder.txtLikes.setText("");
        }

        // The icon is chosen on every bind because a recycled holder may still show the previous
        // entry's icon.
        if (galleryList.get(position).Is_Liked) {
            holder.txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like, 0, 0, 0);
        } else {
            holder.txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike, 0, 0, 0);
        }


        // Both branches set visibility so that a recycled holder hidden earlier becomes visible
        // again when showLikes is true.
        if (!showLikes) {
            holder.txtLikes.setVisibility(View.GONE);
        } else {
            holder.txtLikes.setVisibility(View.VISIBLE);
        }


        if (!activeLikes) {
            holder.txtLikes.setClickable(false);
        } else {
            holder.txtLikes.setClickable(true);
        }

        // Cover_photo must be non-null for every entry, since its ImagePath is read on each bind.
        loadImage.getImage(holder.imgGridContest, galleryList.get(position).Cover_photo.ImagePath);
    }

    /**
     * Sets the text, then hides the view when the text is null or empty so it takes no space.
     * Otherwise it makes the view visible, which undoes an earlier hide on a recycled holder.
     */
    private void setTextView(TextView textView, String data) {
        textView.setText(data);
        if (TextUtils.isEmpty(data)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return galleryList.size();
    }

    /**
     * Posts a like ("2") or unlike ("0") for the gallery entry and updates the like view.
     */
    private void callLikesApi(final TextView txtLikes, String isLiked, final int position) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The request names the gallery entry, the wanted status ("2" to like, "0" to unlike)
            // and the content type.
            jsonObject.put("contentid", galleryList.get(position).gallery_id);
            jsonObject.put("status", isLiked);
            jsonObject.put("type", "photo-gallery-entries");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the request; both the response listener and the error
        // listener hide it.
        dataFetchService.showProgressDialog();
        dataFetchService.postLikePhotoGallery(new Response.Listener<JSONObject>() {
                                                  @Override
                                                  public void onResponse(JSONObject response) {
                                                      // If the parsed result has no UpdateLikesResult,
                                                      // neither the view nor the entry changes, but the
                                                      // dialog is still hidden below.
                                                      Likes likes = dataFetchService.getResponseObject(response, Likes.class);
                                                      if (likes.UpdateLikesResult != null) {
                                                          switch (likes.UpdateLikesResult.status) {
                                                              // Status "1" means the change was applied. For
                                                              // example, an entry with Is_Liked false and Likes
                                                              // "4" sends "2"; a reply with count "5" sets the
                                                              // text to "5", flips Is_Liked to true and shows the
                                                              // like icon.
                                                              case "1":

                                                                  if (likes.UpdateLikesResult.count.equals("0")) {
                                                                      txtLikes.setText("");
                                                                  } else {
                                                                      txtLikes.setText(likes.UpdateLikesResult.count);

                                                                  }

                                                                  // The entry in the list is updated as well as the
                                                                  // view, so the row shows the same state when it is
                                                                  // rebound after scrolling.
                                                                  galleryList.get(position).Is_Liked = !galleryList.get(position).Is_Liked;
                                                                  galleryList.get(position).Likes = likes.UpdateLikesResult.count;
                                                                  if (galleryList.get(position).Is_Liked) {
                                                                      txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like, 0, 0, 0);
                                                                  } else {
                                                                      txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike, 0, 0, 0);
                                                                  }
                                                                  break;

                                                              // Status "0" shows the server's Message in a toast.
                                                              // Status "2" and any other status leave the view and
                                                              // the entry as they were.
                                                              case "0":
                                                                  Toast.makeText(activity, likes.UpdateLikesResult.Message, Toast.LENGTH_SHORT).show();
                                                                  break;
                                                              case "2":
                                                                  break;
                                                          }
                                                      }

                                                      dataFetchService.hideProgressDialog();
                                                  }
                                              }

                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error only the dialog is hidden; the count, the
                        // icon and the entry keep their earlier values.
                        dataFetchService.hideProgressDialog();
                        error.printStackTrace();
                    }
                }

                , jsonObject);
    }

}
