/*
 * Turns each incoming push data payload into a system notification. onMessageReceived pulls the
 * Message, URL, AppPageName and PageRelatedInfo entries from the data map and hands them to
 * sendNotification. That method picks the screen to open, places it after the drawer screen's
 * parent chain and posts the notification under a random id.
 */
package com.mirotix.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;

import java.util.Random;

public class MiroTixFirebaseMessagingService extends FirebaseMessagingService {

    private Utils utils = new Utils();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        utils.logV("message", "onMessageReceived: " + remoteMessage.getData().toString());
        // Absent keys arrive as null, and sendNotification treats a null page name like an empty
        // one.
        sendNotification(remoteMessage.getData().get("Message"), remoteMessage.getData().get("URL"), remoteMessage.getData().get("AppPageName"), remoteMessage.getData().get("PageRelatedInfo"));
    }

    public void sendNotification(String messageBody, String url, String appPageName, String pageReleatedInfo) {
        Intent activityIntent;

        Random random = new Random();
        // The id lies in 0 to 999; it both identifies the notification and tags the intent action
        // below.
        int notificationID = random.nextInt(1000);

        if (notificationID < 0) {
            notificationID = notificationID * -1;
        }

        // With no page name the notification opens the URL in the web view. A page name of exactly
        // "Photo Contest" opens the contest list with the related info as the contest id, and any
        // other name is passed to the drawer screen as the fragment to show.
        if (TextUtils.isEmpty(appPageName)) {
            activityIntent = new Intent(this, WebViewActivity.class);
            activityIntent.putExtra("KEY_REDIRECT_URL", url);
            activityIntent.putExtra("KEY_NOTIFICATION_URL_FLAG", true);
        } else {
            if (appPageName.equals("Photo Contest")) {
                activityIntent = new Intent(this, PhotoContestListActivity.class);
                activityIntent.putExtra("KEY_PHOTO_CONTEST_ID", pageReleatedInfo);
            } else {
                activityIntent = new Intent(this, DrawerActivity.class);
                activityIntent.putExtra("KEY_DRAWER_FRAGMENT", appPageName);
            }
        }

        // Unique action so each notification keeps its own PendingIntent
        activityIntent.setAction("dummy_action_" + notificationID);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the manifest-declared parent chain of the drawer screen ahead of the target, so
        // Back navigates up through that chain.
        stackBuilder.addParentStack(DrawerActivity.class);
        stackBuilder.addNextIntent(activityIntent);

        // The request code is always 0, so the differing actions are what stop FLAG_UPDATE_CURRENT
        // from rewriting an earlier notification's extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_small)
                .setContentTitle("Tata World")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);

        notificationBuilder.setNumber(1);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        utils.logV("notification_builder", messageBody);
        notificationManager.notify(notificationID, notificationBuilder.build());
    }
}
