/*
 * Holds an articles response shaped like Announcements, but with an int CompanyID and a thumbnail
 * image in place of the text company id.
 */
package com.mirotix.entity;

import java.util.List;

public class Diversity {

    public GetArticlesResult GetArticlesResult;
    public class GetArticlesResult {

        public String status;
        public String Message;
        public List<Articles> Articles;

        public class Articles {
            public String Title;
            public String DisplayDate;
            public String ExitURL;
            public int CompanyID;
            public String Thumbnail_Image;
            public String Intro;
        }
    }
}
