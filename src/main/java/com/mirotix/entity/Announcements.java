/*
 * Holds an articles response: a result with status, message and a list of article summaries, each
 * carrying its company ID as text.
 */
package com.mirotix.entity;

import java.util.List;

public class Announcements {

    public GetArticlesResult GetArticlesResult;
    public class GetArticlesResult {

        public String status;
        public String Message;
        public List<Articles> Articles;

        public class Articles {
            public String DisplayDate;
            public String ExitURL;
            public String Intro;
            public String Title;
            public String CompanyID;
        }
    }
}
