/*
 * Shows the photo of the day. When its view is made it binds the views, asks the server for the
 * day's photo and fills the title, description, like count, image and comment list from the reply.
 * A progress dialog covers the request. The options menu adds notification and search actions that
 * open their screens, and the badge starts from stored preferences and is refreshed on resume.
 * View fields live only between onCreateView and onDestroyView, so a reply arriving later must not
 * touch them.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.CommentAdapter;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.PhotoOfTheDay;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;

/**
 * Photo of the day page: title, description, photo, like count and comments.
 */
public class PostPhotoFragment extends AnalyticsFragment {

    @BindView(R.id.txt_photo_title)
    TextView txtPhotoTitle;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.txt_photo_desc)
    TextView txtPhotoDesc;
    @BindView(R.id.txt_like_count)
    TextView txtLikeCount;
    @BindView(R.id.recy_comments)
    RecyclerView recyComments;

    private Unbinder unbinder;
    private DataFetchService dataFetchService;
    private Activity activity;
    private Utils utils = new Utils();
    /**
     * Null until the menu is built; onResume checks it because resume can come before
     * onCreateOptionsMenu.
     */
    private NotificationTextView txtCount;

    public PostPhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_photo, container, false);
        activity = getActivity();
        // Binding must come before the layout manager line below, which dereferences recyComments.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.photo_of_the_day));
        // The service uses the activity for its dialog and preferences, so it is made here, before
        // the first request.
        dataFetchService = new DataFetchService(activity);

        recyComments.setLayoutManager(new LinearLayoutManager(activity));
        callPhotoOfTheDayAPI();
        // Without this the fragment's onCreateOptionsMenu is never called, and the notification
        // and search actions do not appear.
        setHasOptionsMenu(true);
        return view;
    }

    private void callPhotoOfTheDayAPI() {
        dataFetchService.showProgressDialog();
        // An empty JSONObject is passed as the body, so the request carries {} rather than no
        // body.
        dataFetchService.getPhotoOfTheDay(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PhotoOfTheDay photoOfTheDay = dataFetchService.getResponseObject(response, PhotoOfTheDay.class);
                if (null != photoOfTheDay) {
                    // Status "2" fills the page, "1" hands the message to utils.invalidLogin and
                    // also shows it, and any other status only shows the message. A reply Gson
                    // cannot read gives null and shows nothing.
                    switch (photoOfTheDay.GetPhotoOfTheDayResult.status) {
                        case "2":
                            setPhoto(photoOfTheDay.GetPhotoOfTheDayResult.PhotoOfDay);
                            break;
                        case "1":
                            utils.invalidLogin(activity, photoOfTheDay.GetPhotoOfTheDayResult.Message);
                            Toast.makeText(activity, photoOfTheDay.GetPhotoOfTheDayResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(activity, photoOfTheDay.GetPhotoOfTheDayResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Placed after the null check so that a reply that fails to parse still closes the
                // dialog.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, new JSONObject());
    }

    private void setPhoto(PhotoOfTheDay.GetPhotoOfTheDayResult.PhotoOfDay photoOfDay) {
        // getView is null once onDestroyView has run, and that also nulled the bound fields. A
        // late reply therefore stops here instead of writing to null views.
        if (null == getView()) {
            return;
        }
        utils.setText(txtPhotoTitle, photoOfDay.Title);
        utils.setText(txtPhotoDesc, photoOfDay.Description);
        utils.setText(txtLikeCount, photoOfDay.LikeCount + " Likes");
        // Employee_profile_pic is the only image name the reply carries for the photo
        new LoadImage(activity).getImage(imgPhoto, photoOfDay.Employee_profile_pic);
        if (photoOfDay.Comments != null) {
            recyComments.setAdapter(new CommentAdapter(activity, photoOfDay.Comments));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.home_menu, menu);

        MenuItem item = menu.findItem(R.id.action_notification);
        // The action views of both items must be RelativeLayouts in home_menu, or these casts
        // throw; a missing item id makes findItem return null.
        final RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The badge starts from the count saved in UserPreferences rather than from a server call.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem item1 = menu.findItem(R.id.action_search);
        final RelativeLayout relativeLayout1 = (RelativeLayout) item1.getActionView();
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five view fields while the page's request may still be running; setPhoto
        // guards against that.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != txtCount)
            txtCount.setCount();
    }
}
