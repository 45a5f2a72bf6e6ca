/*
 * Holds an article section: title, banner image and intro text for the section, message, status
 * and a list of articles with an integer id, title, intro, image, display date and link.
 */
package com.mirotix.entity;

import java.util.List;

public class Quotient {

    public GetQuotientResult GetQuotientResult;

    public class GetQuotientResult {

        public class Articles {

            public int ID;
            public String Title;
            public String Intro;
            public String Image;
            public String DisplayDate;
            public String ExitURL;

        }

        public List<Articles> Articles;

        public String Section_title;
        public String Section_banner_image;
        public String Section_Intro;
        public String Message;
        public String status;
    }
}
