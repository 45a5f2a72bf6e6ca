/*
 * Groups push notifications under one date string; the constructor seeds notificationsList with
 * its first item, so the list holds exactly one entry right after construction, and isClicked
 * starts false.
 */
package com.mirotix.entity;

import java.util.ArrayList;
import java.util.List;

public class MyNotification {

    public String date;
    public boolean isClicked = false;
    public List<Notification.GetPushNotificationByEmployeeIDResult.PushNotifications> notificationsList = new ArrayList<>();

    public MyNotification(String date, Notification.GetPushNotificationByEmployeeIDResult.PushNotifications notifications) {
        this.date = date;
        notificationsList.add(notifications);
    }
}
