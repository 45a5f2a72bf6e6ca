/*
 * Shows the user's profile notifications in a RecyclerView, filled from a single network request
 * made in onCreate. The adapter is built around notificationsList. The response handler appends to
 * that same list and calls notifyDataSetChanged, so the list must stay the instance handed to the
 * adapter. Back and Up cancel pending requests through AppController and then finish the screen.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.NotificationProfileAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.NotificationProfile;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotificationProfileActivity extends AppCompatActivity {

    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;
    private DataFetchService dataFetchService;
    private NotificationProfile notification;
    private NotificationProfileAdapter notificationAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with NotificationProfileAdapter. It is changed in place, never replaced, so the
     * adapter sees the new rows.
     */
    private List<NotificationProfile.GetProfileNotificationsResult.Notifications> notificationsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_profile);
        ButterKnife.bind(this);

        dataFetchService = new DataFetchService(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.notification));

        layoutManager = new LinearLayoutManager(this);
        recyclerNotification.setLayoutManager(layoutManager);
        notificationAdapter = new NotificationProfileAdapter(this, notificationsList);
        recyclerNotification.setAdapter(notificationAdapter);

        getNotificationApi();
    }

    private void getNotificationApi() {
        // The request body is an empty JSON object; unlike the preferences screen, no EmployeeID
        // is added here.
        JSONObject jsonObject = new JSONObject();
        dataFetchService.showProgressDialog();
        dataFetchService.getNotificationProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notification = dataFetchService.getResponseObject(response, NotificationProfile.class);

                if (notification != null) {
                    // Only status 2 fills the list. Other statuses pass the Message to
                    // utils.invalidLogin and also show it as a toast, and a null Notifications
                    // list leaves the screen empty with no message.
                    if (notification.Get_profile_notificationsResult.status.equals("2")) {
                        if (notification.Get_profile_notificationsResult.Notifications != null) {
                            // addAll appends rather than replaces, which gives the right list only
                            // because the request runs once per activity instance.
                            notificationsList.addAll(notification.Get_profile_notificationsResult.Notifications);
                            notificationAdapter.notifyDataSetChanged();
                        }
                    } else {
                        new Utils().invalidLogin(NotificationProfileActivity.this, notification.Get_profile_notificationsResult.Message);
                        Toast.makeText(NotificationProfileActivity.this, notification.Get_profile_notificationsResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                // A null parsed response shows no message and only hides the dialog, unlike the
                // error listener, which also shows a toast.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(NotificationProfileActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing Up through onBackPressed means it also cancels pending requests before
        // finishing.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
