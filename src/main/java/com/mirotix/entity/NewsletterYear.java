/*
 * Holds a newsletter page-load response: a list of year entries, but months, weeks and FNdates as
 * single strings, plus a newsletter link and title, message and status.
 */
package com.mirotix.entity;

import java.util.List;

public class NewsletterYear {

    public GetNewsletterPageloadResult GetNewsletter_pageloadResult;

    public class GetNewsletterPageloadResult {

        public class Years {
            public String year;

        }

        public List<Years> years;
        public String months;
        public String weeks;
        public String FNdates;
        public String Message;
        public String NewsletterLink;
        public String NewsletterTitle;
        public String status;
    }
}
