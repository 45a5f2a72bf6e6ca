/*
 * Holds a review section: title, banner and intro text, message, status and a list of publications
 * with an integer id, title, intro, image, date and link. This nested Publications is a type
 * distinct from the top-level Publications class.
 */
package com.mirotix.entity;

import java.util.List;

public class Review {

    public GetTataReviewResult GetTataReviewResult;

    public class GetTataReviewResult {

        public class Publications {
            public int ID;
            public String Title;
            public String Intro;
            public String Image;
            public String Date;
            public String ExitURL;
        }

        public List<Publications> Publications;
        public String Section_title;
        public String Section_banner_image;
        public String Section_Intro;
        public String Message;
        public String status;
    }
}
