/*
 * Holds an ad-detail response from the bargain section: one result with a numeric status, a
 * message, a list of poster details, a list whose entries carry the posted item's fields and
 * images, an untyped location list and search entries. The search-entry type comes from
 * BargainCornerSearch, so both responses share one shape for those entries. Every nested type here
 * is a non-static inner class, so creating one with new needs an instance of its enclosing class.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainAdDetail {

    public BargainCornerAdDetailsResultBean BargainCornerAdDetailsResult;

    public class BargainCornerAdDetailsResultBean {

        public String Message;
        /**
         * Numeric here, unlike the String status in several other responses in this package; an
         * unset value reads 0.
         */
        public int Status;
        public List<PubListEmployeeDetailsBean> PubListEmployeeDetails;
        public List<PubListCategoryBean> PubListCategory;
        /**
         * The wildcard element type means entries come back only as Object, so any reader must
         * cast them.
         */
        public List<?> PubListLocation;
        public List<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean> PubListSearch;

        public class PubListEmployeeDetailsBean {

            public String EmployeeID;
            public String Username;
            public String CompanyName;
            public String EmailID;
            public String Address1;
            public String Address2;
            public String City;
            public String State;
            public String Pincode;
            public String Mobile;
            public String Phone;
            public String CompanyID;
            public String Country;
        }

        public class PubListCategoryBean {

            public int PubIntAddPostId;
            public String PubStrBrand;
            public String PubStrCategoryName;
            public int PubIntCategoryId;
            public int PubIntCategoryParentId;
            /**
             * The price is held as text while PubIntPricesearch is an int, so the two are separate
             * values and neither is derived from the other here.
             */
            public String PubStrPrice;
            public int PubIntPricesearch;
            public String PubStrFuelType;
            public String PubStrModelName;
            public String PubStrUserId;
            public String PubStrYearsUsed;
            public int PubIntAddCount;
            public int PubIntStatus;
            /**
             * Both flags default to false when never set, so a missing value reads as neither
             * negotiable nor price-on-request.
             */
            public boolean PubBoolIsNegotiable;
            public boolean PubBoolIsPriceOnRequest;
            public String PubStrTitle;
            public String PubStrDescription;
            public String PubStrLocality;
            public String PubStrAddress;
            public String PubStrScreenSize;
            public String PubStrRAM;
            public String PubStrAccessoriesType;
            public String PubStrOS;
            public String PubStrColor;
            public String PubStrPeriferals;
            public String PubStrLocation;
            public String PubStrAgeGroup;
            public String PubStrMaterialType;
            public String PubStrAccessories;
            public String PubStrKMs;
            public String PubStrMileage;
            public String PubStrCondition;
            public String PubStrNoOfSim;
            public String PubStrBookName;
            public String PubStrfurnished;
            public String PubStrArea;
            public String PubStrNoOfRooms;
            public String PubStrAuthorName;
            public String PubStrBookPublisher;
            public String PubStrMusicInstrument;
            public String PubStrCurrency;
            public String PubStrAddedOn;
            /**
             * Images nest under each entry rather than at result level.
             */
            public List<PubListImagesBean> PubListImages;

            public class PubListImagesBean {

                public String PubStrImageName;
                /**
                 * The default flag is stored per image, so code looking for a default image has to
                 * scan the list.
                 */
                public boolean PubBoolIsDefault;
            }
        }
    }
}
