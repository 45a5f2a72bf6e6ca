/*
 * Holds a section-details response: status, message and one section object with a title, intro
 * texts and two image references.
 */
package com.mirotix.entity;

public class BuzzSection {

    public GetSectionDetailsResultBean Get_Section_detailsResult;
    public class GetSectionDetailsResultBean {

        public String status;
        public String Message;
        /**
         * A single object, not a list; it reads null until set.
         */
        public SectionBean Section;

        public class SectionBean {

            public String Section_title;
            public String Section_Intro;
            public String Section_banner_Image;
            public String Section_Thumb_image;
            public String Section_landing_intro;
        }
    }
}
