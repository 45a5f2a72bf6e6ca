/*
 * Holds the result of updating notification preferences, with identity, Message, Sucess, Failure,
 * count and status all kept as strings.
 */
package com.mirotix.entity;

public class NotificationPrefsUpdate {

    public UpdateNotificationPreferenceResult UpdateNotificationPreferenceResult;

    public class UpdateNotificationPreferenceResult {

        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
