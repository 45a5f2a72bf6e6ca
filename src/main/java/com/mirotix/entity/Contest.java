/*
 * Holds a contest-calendar response: status, message and a list of entries with date, exit URL,
 * contest id, intro, title and page name, all as Strings.
 */
package com.mirotix.entity;

import java.util.List;

public class Contest {


    public GetContestCalendarResult GetContest_CalendarResult;
    public class GetContestCalendarResult {

        public String status;

        public String Message;

        public List<Articles> Articles;

        public class Articles {
            public String DisplayDate;
            public String ExitURL;
            public String ContestID;
            public String Intro;
            public String Title;
            public String ContestPageName;
        }
    }
}
