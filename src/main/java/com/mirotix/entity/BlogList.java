/*
 * Holds a blog-list response: status, message and a list of entries; all nested types are static,
 * so they can be created without an outer instance.
 */
package com.mirotix.entity;

import java.util.List;

public class BlogList {

    public GetBlogsResultBean GetBlogsResult;
    public static class GetBlogsResultBean {

        public String status;
        public String Message;
        public List<ContributesBean> Contributes;
        public static class ContributesBean {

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
             * The only non-String value per entry; it reads false until set.
             */
            public boolean Is_followed;
        }
    }
}
