/*
 * Holds a special-offer listing: message, status and offers, each with an id, name, image, link,
 * display text and an IsNextRecord flag. OfferImageDate and OfferDescription are typed Object, so
 * readers cast or check them before use.
 */
package com.mirotix.entity;

import java.util.List;

public class SpecialOffer {

    public ListSpecialOfferResultBean List_SpecialOfferResult;

    public static class ListSpecialOfferResultBean
    {
        public static class SpecialOffersBean
        {
            public boolean IsNextRecord;
            public String OfferImage;
            public int SpecialOfferID;
            public Object OfferImageDate;
            public Object OfferDescription;
            public String ExitLink;
            public String OfferName;
            public String OfferDisplayDateText;
        }

        public List<SpecialOffersBean> SpecialOffers;
        public String Message;
        public String status;
    }
}
