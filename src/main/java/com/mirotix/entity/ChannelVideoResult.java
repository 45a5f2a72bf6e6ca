/*
 * Holds a video search response with the same entry fields as ChannelResult.
 */
package com.mirotix.entity;

import java.util.List;

public class ChannelVideoResult {


    public SearchVideoResult SearchVideoResult;

    public static class SearchVideoResult {

        public String status;

        public String Message;

        public List<TataChannel> TataChannel;

        /**
         * Non-static even though its outer class is static, so creating one with new needs a
         * SearchVideoResult instance.
         */
        public class TataChannel {
            public int TataChannelID;
            public int TataChannelCategoryID;
            public String DateOfVideoPosting;
            public String Title;
            public String Description;
            public String VideoLink;
            public String ImageID;
            public String ExitLink;
            public boolean Open_in_new_window;
            /**
             * Both flags read false until set.
             */
            public boolean DefaultVideoFlag;
        }
    }
}
