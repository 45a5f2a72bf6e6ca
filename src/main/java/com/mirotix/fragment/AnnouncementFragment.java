/*
 * Shows a paged list of announcement articles, with notification and search shortcuts in the
 * action bar. onCreateView binds the views and resets articlesList, then attaches an adapter over
 * that same list and an endless scroll listener before requesting the first page. Each page
 * request posts a JSON body and appends the returned articles to the list before notifying the
 * adapter. onCreateOptionsMenu keeps a reference to the notification badge, which onResume
 * refreshes, and onDestroyView releases the bound views.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.AnnouncementsAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Announcements;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementFragment extends AnalyticsFragment {


    private Activity activity;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place and
     * never reassigned.
     */
    private List<Announcements.GetArticlesResult.Articles> articlesList = new ArrayList<>();
    private Announcements announcements;
    private DataFetchService dataFetchService;
    private AnnouncementsAdapter announcementsAdapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Utils utils = new Utils();
    /**
     * The badge view from the options menu; it stays null until the menu is created, which
     * onResume checks.
     */
    private NotificationTextView txtCount;

    @BindView(R.id.news_filter_linear_layout)
    LinearLayout newsFilterLinearLayout;
    @BindView(R.id.news_search_et)
    EditText newsSearchEt;
    @BindView(R.id.news_voice_search_iv)
    ImageView newsVoiceSearchIv;
    @BindView(R.id.news_search_linear_layout)
    LinearLayout newsSearchLinearLayout;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerView;

    private static final int REQ_CODE_SPEECH_INPUT = 9001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        activity = getActivity();
        // Binding must happen before any use of recyclerView or the other bound fields below.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.announcement));
        dataFetchService = new DataFetchService(activity);

        // Clearing stops articles from being duplicated when the view is recreated while the
        // fragment instance, and its list, survives.
        articlesList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        announcementsAdapter = new AnnouncementsAdapter(activity, articlesList);
        recyclerView.setAdapter(announcementsAdapter);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page size is 10, so page 2 sends LoadCount 20, which matches the pagesize
                // sent in callAPI.
                callAPI(currentPage * 10);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The initial load uses offset 0; later pages come from the scroll listener.
        callAPI(0);
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Posts one page request, with loadCount as the article offset; the response handler branches
     * on the reply's status string.
     */
    private void callAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sectioname", "Announcements");
            jsonObject.put("LoadCount", loadCount + "");
            jsonObject.put("pagesize", "10");
            jsonObject.put("Isgeography", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is hidden again in both the response listener and the error listener.
        dataFetchService.showProgressDialog();
        dataFetchService.getAnnouncements(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        announcements = dataFetchService.getResponseObject(response, Announcements.class);
                        if (announcements != null) {
                            // Status "1" passes the message to the invalid-login helper and toasts
                            // it only when the list is still empty. "2" appends any returned
                            // articles, "0" toasts the message, and other values do nothing.
                            switch (announcements.GetArticlesResult.status) {
                                case "1":
                                    utils.invalidLogin(activity, announcements.GetArticlesResult.Message);
                                    if (articlesList.size() == 0) {
                                        Toast.makeText(activity, announcements.GetArticlesResult.Message, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case "2":
                                    if (announcements.GetArticlesResult.Articles != null) {
                                        // Appending rather than replacing lets later pages extend
                                        // the list the adapter already shows.
                                        articlesList.addAll(announcements.GetArticlesResult.Articles);
                                        announcementsAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case "0":
                                    Toast.makeText(activity, announcements.GetArticlesResult.Message, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        // This runs even when the reply could not be parsed into an object.
                        dataFetchService.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        dataFetchService.hideProgressDialog();
                        // The same toast appears for a failure on any page, including later ones.
                        Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                },
                jsonObject);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The notification and search items use custom action views, so their clicks are set on
        // those layouts rather than handled through onOptionsItemSelected.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The badge starts from the count stored in user preferences.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });
        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the fragment may outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu may not exist yet on the first resume, hence the null check.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

}
