/*
 * Shows a two-column grid of communities fetched from the server, with notification and search
 * actions in the toolbar. onCreateView binds the views, attaches a ConfluenceAdapter to the
 * communitylist field and starts one request through DataFetchService. The response callback
 * appends to that same list object and tells the adapter to refresh, so the field must keep
 * pointing at the list the adapter was given. A progress dialog is shown before the request and
 * hidden in both the success and error callbacks. The notification counter is only found when the
 * options menu is built, and it is refreshed on each resume.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirotix.adapter.ConfluenceAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Community;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConfluenceFragment extends AnalyticsFragment {

    @BindView(R.id.recycler_view_confluence)
    RecyclerView recyclerView;

    private Activity activity;
    private Unbinder unbinder;
    private DataFetchService dataFetchService;
    private GridLayoutManager layoutManager;
    private ConfluenceAdapter confluenceAdapter;
    /**
     * Shared with confluenceAdapter, which is built around this instance, so rows appear only when
     * items are added to this list and the adapter is notified.
     */
    private List<Community.GetCommunitiesResultBean.CommunitylistBean> communitylist = new ArrayList<>();
    private Utils utils = new Utils();
    private NotificationTextView txtCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confluence, container, false);
        activity = getActivity();
        // Binding must happen before recyclerView is used on the next lines, since the field stays
        // null until then.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.confluence));
        dataFetchService = new DataFetchService(activity);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The list belongs to the fragment, not the view, so it can still hold items when the view
        // is recreated; clearing it here keeps a new request from adding duplicates.
        communitylist.clear();
        confluenceAdapter = new ConfluenceAdapter(activity, communitylist);
        recyclerView.setAdapter(confluenceAdapter);
        // Runs once per created view, after the adapter is attached, so the callback has an
        // adapter to notify.
        callAPI();
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Sends an empty JSON body and handles the result asynchronously; the dialog shown here stays
     * up until one of the two listeners hides it.
     */
    private void callAPI() {
        JSONObject jsonObject = new JSONObject();
        dataFetchService.showProgressDialog();
        dataFetchService.getCommunityData(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Community community = dataFetchService.getResponseObject(response, Community.class);
                // When the response cannot be turned into a Community, nothing is shown, but the
                // dialog is still hidden below.
                if (community != null) {
                    // "2" = success, "1" = invalid login, "0" = error
                    switch (community.GetCommunitiesResult.status) {
                        case "2":
                            if (community.GetCommunitiesResult.Communitylist != null) {
                                // A success with a null list leaves the grid unchanged; any other
                                // status string matches no case and also does nothing.
                                communitylist.addAll(community.GetCommunitiesResult.Communitylist);
                                confluenceAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "1":
                            utils.invalidLogin(activity, community.GetCommunitiesResult.Message);
                            // The message is toasted only when no communities are on screen yet,
                            // in addition to whatever invalidLogin does.
                            if (communitylist.size() == 0)
                                Toast.makeText(activity, community.GetCommunitiesResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, community.GetCommunitiesResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Reached for every parsed or unparsed response, so the dialog never stays open
                // after a server reply.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                // Network or server errors end with the dialog hidden and a fixed message; the
                // list keeps whatever it already held.
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The action view is assumed to be a RelativeLayout that contains the count text view, so
        // the whole layout acts as the tap target.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount stays null until onCreateOptionsMenu has run, so the first resume can come
        // before it exists.
        if (txtCount != null)
            txtCount.setCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView through the ButterKnife unbinder; calling this twice for one binding
        // would throw.
        unbinder.unbind();
    }

}
