/*
 * Holds keyword search results: a list of records with page flag, id, link, title, date and screen
 * all as text, plus a message, status and an integer total_count.
 */
package com.mirotix.entity;

import java.util.List;

public class SearchResults {

    public SearchKeywordResult Search_KeywordResult;

    public class SearchKeywordResult {


        public class SearchRecords{

            public String Is_App_page_exist;
            public String ID;
            public String Exit_URL;
            public String Title;
            public String Display_date;
            public String Screen;

        }

        public List<SearchRecords> Search_records;

        public String Message;
        public int total_count;
        public String status;
    }
}
