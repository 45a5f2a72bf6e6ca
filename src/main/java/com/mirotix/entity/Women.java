/*
 * Data holder for a section reply: a title, intro, banner image, status and message, plus a list
 * of articles that each carry a title, intro, display date, image, exit URL and numeric ID.
 */
package com.mirotix.entity;

import java.util.List;

public class Women {
    public GetWomenAtWorkResult GetWomenAtWorkResult;

    public class GetWomenAtWorkResult {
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
