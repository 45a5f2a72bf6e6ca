/*
 * Shows the employee's push notifications as a date-grouped list that loads more pages while the
 * user scrolls. onCreateView binds the views, attaches the adapter to myNotification and an
 * endless-scroll listener, then requests the first page. Each successful response appends to
 * notificationsList, and setLayout rebuilds myNotification from the whole list. onDestroyView
 * releases the view binding made in onCreateView.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.NotificationAdapter;
import com.mirotix.common.Utils;
import com.mirotix.entity.MyNotification;
import com.mirotix.entity.Notification;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends AnalyticsFragment {

    private Activity activity;
    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;
    private DataFetchService dataFetchService;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Notification notification;
    /**
     * Raw notifications from every page received so far, in arrival order; setLayout regroups this
     * whole list each time.
     */
    private List<Notification.GetPushNotificationByEmployeeIDResult.PushNotifications> notificationsList = new ArrayList<>();
    /**
     * Date groups shown by the adapter. The adapter is handed this same list instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<MyNotification> myNotification = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private Utils utils = new Utils();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notificaton, container, false);
        activity = getActivity();
        unbinder=ButterKnife.bind(this,view);
        activity.setTitle(activity.getResources().getString(R.string.notification));
        dataFetchService = new DataFetchService(activity);
        // Only the raw list is emptied here; myNotification is rebuilt from it on the next
        // successful response.
        notificationsList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerNotification.setLayoutManager(layoutManager);
        notificationAdapter = new NotificationAdapter(activity, myNotification);
        recyclerNotification.setAdapter(notificationAdapter);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Page number times the page size gives LoadCount, so page 2 sends 40, matching
                // the pagesize of 20 sent with each request.
                getNotificationApi((current_page) * 20);
            }
        };
        recyclerNotification.addOnScrollListener(endlessRecyclerOnScrollListener);
        getNotificationApi(0);
        return view;
    }

    private void getNotificationApi(int LoadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are sent as strings; LoadCount is 0 for the first page and a multiple of
            // 20 for later ones.
            jsonObject.put("LoadCount", LoadCount + "");
            jsonObject.put("pagesize", "20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getNotification(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notification = dataFetchService.getResponseObject(response, Notification.class);
                if (notification != null) {
                    // Only status "2" adds items, and a null PushNotifications leaves the list and
                    // screen unchanged. Any other status goes to utils.invalidLogin and shows the
                    // server message. A null parsed response shows nothing, but the dialog is
                    // still hidden below.
                    if (notification.GetPushNotificationByEmployeeIDResult.status.equals("2")) {
                        if (notification.GetPushNotificationByEmployeeIDResult.PushNotifications != null) {
                            notificationsList.addAll(notification.GetPushNotificationByEmployeeIDResult.PushNotifications);
                            setLayout();
                        }
                    } else {
                        utils.invalidLogin(activity, notification.GetPushNotificationByEmployeeIDResult.Message);
                        Toast.makeText(activity, notification.GetPushNotificationByEmployeeIDResult.Message, Toast.LENGTH_SHORT).show();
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

    /**
     * Groups the loaded notifications by date, assuming they arrive ordered by date.
     */
    private void setLayout() {
        // Cleared and notified first so the adapter never shows stale groups, even when the loaded
        // list is empty and the method returns early.
        myNotification.clear();
        notificationAdapter.notifyDataSetChanged();
        if (notificationsList.isEmpty()) {
            return;
        }
        MyNotification myNotification1 = new MyNotification(notificationsList.get(0).NotificationDate, notificationsList.get(0));
        myNotification.add(myNotification1);
        for (int i = 1; i < notificationsList.size(); i++) {
            // Compares only with the last group, so dates A, A, B, A give three groups: A with two
            // items, B with one, then A again with one.
            if (notificationsList.get(i).NotificationDate.equals(myNotification.get(myNotification.size() - 1).date)) {
                myNotification.get(myNotification.size() - 1).notificationsList.add(notificationsList.get(i));
            } else {
                MyNotification myNotification2 = new MyNotification(notificationsList.get(i).NotificationDate, notificationsList.get(i));
                myNotification.add(myNotification2);
            }
        }
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerNotification; a second call would throw IllegalStateException, so this
        // pairs with the single bind in onCreateView.
        unbinder.unbind();
    }
}
