/*
 * Holds a news response whose result has message, status and a list of items; each item has
 * integer item, company and category ids, plus title, description, link and date text.
 */
package com.mirotix.entity;

import java.util.List;

public class News {

    public GetTataNewsResultBean GetTataNewsResult;

    public class GetTataNewsResultBean {

        public class TataNewsBean {
            public int TataNewsID;
            public String Title;
            public String Description;
            public String ExitURL;
            public int CompanyID;
            public String TataNewsDate;
            public int TataNewsCategoryID;
        }

        public List<TataNewsBean> TataNews;
        public String Message;
        public String status;
    }
}
