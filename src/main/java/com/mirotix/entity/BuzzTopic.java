/*
 * Holds a topics response with status, message and a list of entries shaped like BlogList's, but
 * as inner classes that need an enclosing instance.
 */
package com.mirotix.entity;

import java.util.List;

public class BuzzTopic {

    public GetTopicsResultBean GetTopicsResult;
    public class GetTopicsResultBean {

        public String status;
        public String Message;
        public List<ContributesBean> Contributes;

        public class ContributesBean {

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
             * The only boolean per entry; it reads false until set.
             */
            public boolean Is_followed;
        }
    }
}
