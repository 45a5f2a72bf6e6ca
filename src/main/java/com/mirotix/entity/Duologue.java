/*
 * Holds a duologue response: status, message, section title, intro and banner image, plus a list
 * of articles with int ids.
 */
package com.mirotix.entity;

import java.util.List;

public class Duologue {


    public GetDuologueResult GetDuologueResult;
    public class GetDuologueResult {

        public String status;

        public String Message;

        public String Section_title;
        public String Section_Intro;
        public String Section_banner_image;
        public List<Articles> Articles;

        public class Articles {
            /**
             * An int, so an unset entry reads 0.
             */
            public int ID;
            public String DisplayDate;
            public String Image;
            public String Title;
            public String Intro;
            public String ExitURL;
        }

    }
}
