/*
 * Holds a list of subscriptions, each with an integer id, a name and a boolean subscribed flag.
 */
package com.mirotix.entity;

import java.util.List;

public class Subscriptions {

    public class GetAllSubscriptionsResult
    {
        public int Id;
        public String Subscription_name;
        public boolean IsSubscribed;
    }

    public List<GetAllSubscriptionsResult> GetAll_SubscriptionsResult;
}
