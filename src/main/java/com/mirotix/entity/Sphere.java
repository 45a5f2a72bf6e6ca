/*
 * Holds a publication section shaped like Review's, with title, banner, intro, message, status and
 * publication items; here each item also carries an isSelected flag that starts false.
 */
package com.mirotix.entity;

import java.util.List;

public class Sphere {

    public GetTataSphereResult GetTataSphereResult;

    public class GetTataSphereResult {

        public class Publications {
            public int ID;
            public String Title;
            public String Intro;
            public String Image;
            public String Date;
            public String ExitURL;

            public boolean isSelected = false;
        }

        public List<Publications> Publications;
        public String Section_title;
        public String Section_banner_image;
        public String Section_Intro;
        public String Message;
        public String status;
    }
}
