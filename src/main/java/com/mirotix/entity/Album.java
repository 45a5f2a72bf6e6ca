/*
 * Holds a gallery response: status, message and a list of entries with the same fields as the
 * BlogList and BuzzTopic entries, all as inner classes.
 */
package com.mirotix.entity;

import java.util.List;

public class Album {


    public GetGalleryResult GetGalleryResult;
    public class GetGalleryResult {


        public String status;

        public String Message;

        public List<Contributes> Contributes;

        public class Contributes {
            public String DisplayDate;
            public String ExitURL;
            public String is_exit_url;
            public String Image;
            public String Intro;
            public String Title;
            public String Id;
            public String Employeedetails;
            public String member_count;
            /**
             * Defaults to false, so an entry that was never filled in reads as not followed.
             */
            public boolean Is_followed;
        }

    }
}
