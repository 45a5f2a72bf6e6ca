/*
 * Holds a list of results, each carrying one week value as text.
 */
package com.mirotix.entity;

import java.util.List;

public class NewsletterWeeks {

    public List<GetNewsletterWeeksResult> GetNewsletter_weeksResult;

    public class GetNewsletterWeeksResult {
        public String week;
    }
}
