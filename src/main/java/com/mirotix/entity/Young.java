/*
 * Data holder for a section reply, with a header (title, intro, banner image, status, message) and
 * a list of articles, each holding a title, intro, display date, image, exit URL and integer ID.
 */
package com.mirotix.entity;

import java.util.List;

public class Young {
    public GetYoungExpressionResult GetYoungExpressionResult;

    public class GetYoungExpressionResult {
        public String Section_title;
        public String Section_Intro;
        public String Section_banner_image;
        public String status;
        public String Message;
        public List<Articles> Articles;

        public class Articles {
            public String Title;
            public String Intro;
            public String DisplayDate;
            public String Image;
            public String ExitURL;
            public int ID;

        }
    }
}
