/*
 * Holds a notification-preferences response: message, status and one preference record with
 * integer record and employee ids, a date as text and PreferenceID kept as text.
 */
package com.mirotix.entity;

public class NotificationPrefs {

    public GetNotificationPreferencesResult GetNotificationPreferencesResult;

    public class GetNotificationPreferencesResult {

        public class NotificationPref {
            public String NotificationPreferenceDate;
            public int NotificationPreferenceID;
            public int EmployeeID;
            public String PreferenceID;
        }

        public NotificationPref NotificationPref;
        public String Message;
        public String status;
    }
}
