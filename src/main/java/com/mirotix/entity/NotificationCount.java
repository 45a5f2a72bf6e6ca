/*
 * Holds a new-notification-count response whose nested result keeps the count and every other
 * field, status included, as strings.
 */
package com.mirotix.entity;

public class NotificationCount {

    public GetNewNotificationCountResultpublic GetNewNotificationCountResult;

    public class GetNewNotificationCountResultpublic {
        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
