/*
 * Shows the user's push notifications as a paged list grouped by date. onCreate sets up a
 * RecyclerView whose adapter reads myNotification, adds an endless-scroll listener that asks for
 * further pages, and requests the first page at offset 0. Each successful page is appended to
 * notificationsList, and setLayout then rebuilds all the date groups from that full list; the
 * first page alone also triggers a refresh of the stored notification count. Going back cancels
 * pending requests and, when the screen was opened with the KEY_NOTIFICATION extra, opens
 * DrawerActivity.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.NotificationAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.MyNotification;
import com.mirotix.entity.Notification;
import com.mirotix.entity.NotificationCount;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AnalyticsActivity {

    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;

    /**
     * Holds the raw items from all pages loaded so far, in server order; setLayout always regroups
     * from this whole list.
     */
    private List<Notification.GetPushNotificationByEmployeeIDResult.PushNotifications> notificationsList = new ArrayList<>();
    /**
     * The grouped list the adapter holds; setLayout refills it in place so the adapter's reference
     * stays valid.
     */
    private List<MyNotification> myNotification = new ArrayList<>();
    private DataFetchService dataFetchService;
    private NotificationAdapter notificationAdapter;
    private UserPreferences userPreferences;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Notification notification;
    private Utils utils = new Utils();
    /**
     * Set from the launching intent; it decides whether going back also opens DrawerActivity.
     */
    private boolean isNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.notification));

        userPreferences = new UserPreferences(NotificationActivity.this);
        isNotification = getIntent().getBooleanExtra("KEY_NOTIFICATION", false);

        dataFetchService = new DataFetchService(NotificationActivity.this);
        notificationsList.clear();

        layoutManager = new LinearLayoutManager(NotificationActivity.this);
        recyclerNotification.setLayoutManager(layoutManager);

        notificationAdapter = new NotificationAdapter(NotificationActivity.this, myNotification);
        recyclerNotification.setAdapter(notificationAdapter);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number the scroll listener passes is turned into an item offset
                // matching the page size of 20 sent with each request, so page 2 asks for
                // LoadCount 40.
                getNotificationApi(current_page * 20);
            }
        };
        recyclerNotification.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The first page uses offset 0, which is also the only load that refreshes the
        // notification count.
        getNotificationApi(0);
    }

    /**
     * Runs in the background with no progress dialog or toast; a failure is only logged, and the
     * stored count keeps its old value.
     */
    private void getNotificationCount() {
        dataFetchService.getNotificationCount(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                NotificationCount notificationCount = dataFetchService.getResponseObject(response, NotificationCount.class);

                if (notificationCount != null) {
                    // Only a status of "1" stores a count; any other status or an unparseable
                    // response leaves the stored value as it was.
                    if (notificationCount.GetNewNotificationCountResult.status.equals("1")) {

                        utils.invalidLogin(NotificationActivity.this, notificationCount.GetNewNotificationCountResult.Message);

                        // A null or empty count is stored as "0".
                        if (!TextUtils.isEmpty(notificationCount.GetNewNotificationCountResult.count)) {
                            userPreferences.setNotificationCount(notificationCount.GetNewNotificationCountResult.count);
                        } else {
                            userPreferences.setNotificationCount("0");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private void getNotificationApi(final int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are sent as strings, the offset built by concatenation.
            jsonObject.put("LoadCount", "" + loadCount);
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
                    if (notification.GetPushNotificationByEmployeeIDResult.status.equals("2")) {
                        // A null list appends nothing, skips the count refresh and leaves the
                        // layout as it was.
                        if (notification.GetPushNotificationByEmployeeIDResult.PushNotifications != null) {
                            notificationsList.addAll(notification.GetPushNotificationByEmployeeIDResult.PushNotifications);
                            setLayout();

                            // loadCount is 0 only for the first page, so scrolling to load more
                            // does not repeat the count request.
                            if (loadCount == 0) {
                                getNotificationCount();
                            }
                        }
                    } else {
                        // Any status other than "2" passes the server message to
                        // utils.invalidLogin and also shows it as a toast.
                        utils.invalidLogin(NotificationActivity.this, notification.GetPushNotificationByEmployeeIDResult.Message);
                        Toast.makeText(NotificationActivity.this, notification.GetPushNotificationByEmployeeIDResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached for every response, including one that cannot be parsed, which gets no
                // message.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(NotificationActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    // Groups consecutive notifications that share the same date
    private void setLayout() {
        // The adapter is told right after the clear so that, if the method returns early on an
        // empty list, the view shows nothing rather than stale groups.
        myNotification.clear();
        notificationAdapter.notifyDataSetChanged();

        if (notificationsList.isEmpty()) {
            return;
        }

        // Only runs of neighbouring items with equal dates are merged, since each item is compared
        // only with the newest group: dates A, A, B, A make three groups, A with two items, then
        // B, then A.
        MyNotification dateWiseNotification = new MyNotification(notificationsList.get(0).NotificationDate, notificationsList.get(0));
        myNotification.add(dateWiseNotification);

        for (int i = 1; i < notificationsList.size(); i++) {
            if (notificationsList.get(i).NotificationDate.equals(myNotification.get(myNotification.size() - 1).date)) {
                myNotification.get(myNotification.size() - 1).notificationsList.add(notificationsList.get(i));
            } else {
                MyNotification data = new MyNotification(notificationsList.get(i).NotificationDate, notificationsList.get(i));
                myNotification.add(data);
            }
        }

        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same request
        // cancelling and redirect; the parent call still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        // Only when the screen was opened with the KEY_NOTIFICATION extra does back also start
        // DrawerActivity before this screen finishes.
        if (isNotification) {
            utils.setIntent(NotificationActivity.this, DrawerActivity.class, Bundle.EMPTY);
        }
        finish();
    }
}
