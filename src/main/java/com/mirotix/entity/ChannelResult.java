/*
 * Holds a channel video list: status, message and video entries with int ids, texts, links and two
 * flags.
 */
package com.mirotix.entity;

import java.util.List;

public class ChannelResult {

    public GetTataChannelsResultBean GetTataChannelsResult;
    public static class GetTataChannelsResultBean {

        public String status;
        public String Message;
        public List<TataChannel> TataChannel;


        /**
         * Static nested, unlike the entry type of the same shape in ChannelVideoResult, so the two
         * are distinct types that cannot be assigned to each other.
         */
        public static class TataChannel {
            public int TataChannelID;
            public int TataChannelCategoryID;
            public String DateOfVideoPosting;
            public String Title;
            public String Description;
            public String VideoLink;
            public String ImageID;
            public String ExitLink;
            public boolean Open_in_new_window;
            public boolean DefaultVideoFlag;
        }
    }
}
