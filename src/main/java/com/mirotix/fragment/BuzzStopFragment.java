/*
 * Shows the Buzz-Stop page as a vertical list built from two chained network requests: the section
 * details first, then the topics. onCreateView binds the views, creates the DataFetchService and
 * starts the section request. Either a section success with status "2" or a network error leads to
 * the topic request. A topic success with status "2" fills mainRecyView through a new
 * BuzzStopMainAdapter. The options menu wires the notification and search actions, onResume
 * refreshes the notification count, and onDestroyView releases the bound views, which the topic
 * callback checks for.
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
import com.mirotix.adapter.BuzzStopMainAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.BuzzSection;
import com.mirotix.entity.BuzzTopic;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buzz-Stop page: loads the section details and then the topics into a list.
 */
public class BuzzStopFragment extends AnalyticsFragment {

    /**
     * ButterKnife.bind fills this in onCreateView, and unbinder.unbind sets it back to null in
     * onDestroyView, so it is null whenever no view is bound.
     */
    @BindView(R.id.mainRecyView)
    RecyclerView mainRecyView;

    /**
     * Returned by ButterKnife.bind. It may be unbound only once per binding, which fits one
     * onDestroyView for each onCreateView.
     */
    private Unbinder unbinder;
    private DataFetchService dataFetchService;
    private Activity activity;
    private Utils utils = new Utils();
    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu has been created.
     */
    private NotificationTextView txtCount;
    LinearLayoutManager layoutManager;

    public BuzzStopFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buzz_stop, container, false);
        activity = getActivity();
        // Binding must come before mainRecyView is used below, otherwise the field is still null.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.buzz));
        dataFetchService = new DataFetchService(activity);

        layoutManager = new LinearLayoutManager(activity);
        mainRecyView.setLayoutManager(layoutManager);
        // Starts the request chain; the list is filled only after the topic response comes back.
        callBuzzSectionDetailAPI();
        setHasOptionsMenu(true);
        return view;
    }

    private void callBuzzSectionDetailAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Asks the server for the section named "Buzz-Stop". If the put throws, the exception
            // is only logged and the request is still sent.
            jsonObject.put("section_name", "Buzz-Stop");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getBuzzSectionDetail(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // When getResponseObject returns null, both branches are skipped, so no topic
                // request is made and only the dialog is hidden.
                BuzzSection buzzSection = dataFetchService.getResponseObject(response, BuzzSection.class);
                if (null != buzzSection) {
                    switch (buzzSection.Get_Section_detailsResult.status) {
                        // Only status "2" continues to the topics. Every other status passes the
                        // server's message to utils.invalidLogin and also shows it as a toast.
                        case "2":
                            callBuzzTopicAPI(buzzSection);
                            break;
                        default:
                            utils.invalidLogin(activity, buzzSection.Get_Section_detailsResult.Message);
                            Toast.makeText(activity, buzzSection.Get_Section_detailsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // This runs after callBuzzTopicAPI has already shown its own dialog and queued the
                // topic request.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                // The topics are still fetched when the section request fails. The section is null
                // in that case and still becomes the first list item.
                callBuzzTopicAPI(null);
            }
        }, jsonObject);
    }

    private void callBuzzTopicAPI(final BuzzSection buzzSection) {
        JSONObject jsonObject = new JSONObject();
        dataFetchService.showProgressDialog();
        dataFetchService.getBuzzTopic(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BuzzTopic buzzTopic = dataFetchService.getResponseObject(response, BuzzTopic.class);
                if (null != buzzTopic) {
                    switch (buzzTopic.GetTopicsResult.status) {
                        case "2":
                            ArrayList<Object> objects = new ArrayList<>();
                            // The adapter receives the section first and the topics second. The
                            // section entry is null after a failed section request.
                            objects.add(buzzSection);
                            objects.add(buzzTopic);
                            BuzzStopMainAdapter stopMainAdapter = new BuzzStopMainAdapter(activity, objects);
                            // The response can arrive after onDestroyView has unbound the views,
                            // which leaves mainRecyView null.
                            if (null != mainRecyView)
                                mainRecyView.setAdapter(stopMainAdapter);
                            break;
                        default:
                            utils.invalidLogin(activity, buzzTopic.GetTopicsResult.Message);
                            Toast.makeText(activity, buzzTopic.GetTopicsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.home_menu, menu);

        MenuItem item = menu.findItem(R.id.action_notification);
        // Both menu actions use RelativeLayout action views, so clicks are handled by listeners on
        // those layouts.
        final RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The badge starts from the count stored in UserPreferences.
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
        // Clears mainRecyView, so a topic response that arrives later skips setting the adapter.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the page comes back. The null check covers a resume that
        // happens before the menu exists.
        if (null != txtCount)
            txtCount.setCount();
    }
}
