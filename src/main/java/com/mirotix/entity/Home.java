/*
 * Holds the home-section response: status, message, lists of articles, banners and news items, and
 * one photo object. Each nested type is an inner class of the result, so creating one with new
 * needs a result instance.
 */
package com.mirotix.entity;

import java.util.List;

public class Home {

    public GetHomeSectionDetailsResult GetHome_section_detailsResult;

    public class GetHomeSectionDetailsResult {

        public String status;
        public String Message;
        public List<Articles> Articles;
        /**
         * A single photo, not a list; it reads null until set.
         */
        public Photo Photo;
        public List<Banners> Banners;
        public List<TataNews> TataNews;


        public class Articles {
            public int CompanyID;
            public String Title;
            public String DisplayDate;
            public String Thumbnail_Image;
            public String Intro;
            public String ExitURL;
        }

        public class Banners {
            public String ContentID;
            public String PageName;
            public String ExitURL;
            public String Imgpath;
            public String Sequence;
            public String Is_App_Page_Exists;
            public String TrackData;
        }

        public class Photo {
            /**
             * PhotoContID : 15
             * Title : In Front Of The Mirror
             * PreviousPhoto : 15
             * NextPhoto : 9
             * PhotoDate : ddd, 24-Nov-2015
             * Description : A selfie in front of mirror.
             * LikeCount : 6
             * Is_Liked : true
             */

            public int PhotoContID;
            public String Title;
            public String Employee_profile_pic;
            /**
             * The previous and next photo values are Strings while PhotoContID is an int, so
             * comparing the sample's 15 with PreviousPhoto means parsing "15" first.
             */
            public String PreviousPhoto;
            public String NextPhoto;
            public String PhotoDate;
            public String Description;
            public int LikeCount;
            public boolean Is_Liked;
            /**
             * Comments is a single String here, not a list of comment objects.
             */
            public String Comments;
        }
        public class TataNews {
            /**
             * News entries carry their own category and company ids as ints.
             */
            public int TataNewsCategoryID;
            public int TataNewsID;
            public String TataNewsDate;
            public String Title;
            public String Description;
            public int CompanyID;
            public String ExitURL;
        }
    }


}
