/*
 * Holds a list of results, each carrying one month value as text.
 */
package com.mirotix.entity;

import java.util.List;

public class NewsletterMonth {

    public List<GetNewsletterMonthResult> GetNewsletter_monthResult;

    public class GetNewsletterMonthResult {
        public String month;
    }
}
