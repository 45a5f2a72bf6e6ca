/*
 * Holds an advertisement response: one result object with a status, a message and a list of ad
 * entries.
 */
package com.mirotix.entity;

import java.util.List;

public class Advertisements {

    public GetAdvertisementResult GetAdvertisementResult;
    public class GetAdvertisementResult {

        public String status;
        public String Message;
        public List<Ads> ads;

        public class Ads {
            public String ContentID;
            public String Title;
            public String Description;
            public String DestinationURL;
            public String ImgPath;
            /**
             * Sequence is text, so ordering ads by it without converting first puts "10" before
             * "2".
             */
            public String Sequence;
            public String PageName;
            public String Is_App_Page_Exists;
        }
    }
}
