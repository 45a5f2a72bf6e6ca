/*
 * Holds profile notifications: a list of items with title, thumbnail, link, display date and intro
 * text plus an integer company id, alongside an integer count, message and status.
 */
package com.mirotix.entity;

import java.util.List;

public class NotificationProfile {

    public GetProfileNotificationsResult Get_profile_notificationsResult;

    public class GetProfileNotificationsResult {

        public class Notifications {
            public String Title;
            public String Thumbnail_Image;
            public String ExitURL;
            public int CompanyID;
            public String DisplayDate;
            public String Intro;
        }

        public List<Notifications> Notifications;
        public int count;
        public String Message;
        public String status;
    }
}
