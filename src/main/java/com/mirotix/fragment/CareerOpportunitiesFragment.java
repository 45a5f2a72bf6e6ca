/*
 * Shows a list of career job openings that one network request fills when the view is created. The
 * jobs list is shared by reference with CareerOpportunitiesAdapter. callAPI appends the server's
 * jobs to that list and then notifies the adapter, without replacing the list. The options menu
 * wires the notification and search actions, onResume refreshes the notification count, and
 * onDestroyView releases the five bound views.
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
import com.mirotix.adapter.CareerOpportunitiesAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.CareerOpportunities;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Career Opportunities Page Related stuff is done in this fragment
 */
public class CareerOpportunitiesFragment extends AnalyticsFragment {
    private static final int REQ_CODE_SPEECH_INPUT = 9001;
    private CareerOpportunitiesAdapter careerOpportunitiesAdapter;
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

    private Unbinder unbinder;
    private DataFetchService dataFetchService;
    private Activity activity;
    private Utils utils = new Utils();
    private NotificationTextView txtCount;
    private LinearLayoutManager layoutManager;

    /**
     * This one list instance backs the adapter for the fragment's whole life. Assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<CareerOpportunities.GetCareerJobsResult.Jobs> jobs = new ArrayList<>();
    /**
     * Holds the last parsed response and is overwritten on every callAPI response.
     */
    private CareerOpportunities careerOpportunities;

    public CareerOpportunitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.career_opportunities));
        dataFetchService = new DataFetchService(activity);
        // The fragment instance outlives its view. Without this clear, a recreated view would
        // append a second copy of the jobs fetched earlier.
        jobs.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before any data arrives, so the list starts empty and fills once
        // the response is appended.
        careerOpportunitiesAdapter = new CareerOpportunitiesAdapter(activity, jobs);
        recyclerView.setAdapter(careerOpportunitiesAdapter);
        callAPI(0);
        setHasOptionsMenu(true);
        return view;
    }

    private void callAPI(final int loadCount) {
        // The request body is an empty JSON object, and the reply is handled by the status string
        // of its parsed result.
        JSONObject jsonObject = new JSONObject();
        dataFetchService.showProgressDialog();
        dataFetchService.getCareerOpportunities(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                careerOpportunities = dataFetchService.getResponseObject(response, CareerOpportunities.class);
                if (null != careerOpportunities) {
                    // Status "2" appends the jobs and refreshes the list. Status "0" only shows
                    // the server message. Status "1" also passes the message to
                    // utils.invalidLogin. Any other status changes nothing apart from hiding the
                    // dialog.
                    switch (careerOpportunities.GetCareerJobsResult.status) {
                        case "2":
                            jobs.addAll(careerOpportunities.GetCareerJobsResult.jobs);
                            careerOpportunitiesAdapter.notifyDataSetChanged();
                            break;
                        case "0":
                            Toast.makeText(activity, careerOpportunities.GetCareerJobsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "1":
                            utils.invalidLogin(activity, careerOpportunities.GetCareerJobsResult.Message);
                            Toast.makeText(activity, careerOpportunities.GetCareerJobsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // The dialog is hidden for every response, including one that getResponseObject
                // could not map and returned as null.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                // After a network error the list keeps what it already holds, and nothing retries
                // the request.
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();

            }
        }, jsonObject);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.home_menu, menu);

        MenuItem item = menu.findItem(R.id.action_notification);
        // The notification action uses a RelativeLayout action view, so its click is handled by a
        // listener on that layout.
        final RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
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
        // Sets the bound fields, recyclerView included, to null. This must run once per
        // onCreateView, because a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume once onCreateOptionsMenu has set txtCount.
        if (null != txtCount)
            txtCount.setCount();
    }
}
