/*
 * Holds a push-notification response: message, status and a list of notifications, each with
 * integer notification, employee and log ids and text for message, link, date, icon, category,
 * page name, page info and section. MyNotification groups these items under a date.
 */
package com.mirotix.entity;

import java.util.List;

public class Notification {

    public GetPushNotificationByEmployeeIDResult GetPushNotificationByEmployeeIDResult;

    public class GetPushNotificationByEmployeeIDResult {
        public class PushNotifications {
            public int NotificationID;
            public String Message;
            public String Exiturl;
            public String NotificationDate;
            public int EmployeeID;
            public String Icon;
            public String Category;
            public String AppPageName;
            public String PageRelatedInfo;
            public String Section;
            public int LogID;
        }

        public List<PushNotifications> PushNotifications;
        public String Message;
        public String status;
    }
}
