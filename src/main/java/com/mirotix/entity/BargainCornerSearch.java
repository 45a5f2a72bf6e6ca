package com.mirotix.entity;

import java.util.List;

public class BargainCornerSearch {

    public BargainCornerSearchResultBean BargainCornerSearchResult;
    public class BargainCornerSearchResultBean {

        /**
         * PubListLocation : [{"PubStrLocationName":"witefiled"},{"PubStrLocationName":"Hidayathnagar"},{"PubStrLocationName":""},{"PubStrLocationName":"witefiled"},{"PubStrLocationName":"Hidayathnagar"},{"PubStrLocationName":""},{"PubStrLocationName":"witefiled"},{"PubStrLocationName":"Hidayathnagar"},{"PubStrLocationName":""},{"PubStrLocationName":"Marathalli"},{"PubStrLocationName":"HSR Layout"},{"PubStrLocationName":"FIEM Avenue NKB Marg Next to Mulund Court Mulund West"},{"PubStrLocationName":"D H Road"},{"PubStrLocationName":"Hulimavu"},{"PubStrLocationName":"Sarjapur"},{"PubStrLocationName":"Hari Kshetra II Malabar Hills"},{"PubStrLocationName":"Jakkasandra"},{"PubStrLocationName":"ALWATHIYUR"},{"PubStrLocationName":"SILK Board"},{"PubStrLocationName":"RAMS &TH MTS"},{"PubStrLocationName":""},{"PubStrLocationName":"Marathalli"},{"PubStrLocationName":"Ram Nagar"},{"PubStrLocationName":"Malleshwaram"},{"PubStrLocationName":"toc h block"},{"PubStrLocationName":"other"},{"PubStrLocationName":"h other"},{"PubStrLocationName":"toc h block"},{"PubStrLocationName":"nxskh"},{"PubStrLocationName":"mnmn"},{"PubStrLocationName":"BLR"},{"PubStrLocationName":"Marathalli"},{"PubStrLocationName":"hltt"},{"PubStrLocationName":"HKrr II"},{"PubStrLocationName":""},{"PubStrLocationName":"toc h block"}]
         * PubIntPageSize : 20
         * Status : 0
         * Message :

         */


        public int Status;
        public String Message;
        public int PubIntPageSize;
        /**
         * Location names can repeat and can be empty strings, as the sample shows; dedupe or
         * filter them before showing them as choices.
         */
        public List<PubListLocationBean> PubListLocation;
        public List<PubListSearchBean> PubListSearch;

        /**
         * Only a name and no id, so these entries cannot be matched to index locations by id.
         */
        public class PubListLocationBean {
            /**
             * PubStrLocationName : witefiled
             */


            public String PubStrLocationName;
        }

        /**
         * The sample has no PubImagePath key, so expect that field to be null.
         */
        public class PubListSearchBean {
            /**
             * PubIntId : 400
             * PubIntCategoryId : 18
             * PubIntSubCategoryId : 3
             * PubStrTitle : apple imac
             * PubStrDescription : apple imac
             * PubIntStatus : 1
             * PubStrAddress : nsmk
             * PubStrLocality : Hidayathnagar
             * PubDateCreatedDate : Tuesday, Oct 20, 2015
             * PubIntPostId : 301
             * PubStrCategoryName : Electronics & Electrical
             * PubStrSubCategoryName : Computers & Laptops
             * PubStrPrice : 500
             * PubStrCurrency : AED
             * PubStrYearsUsed : 3
             * PubBoolIsPriceOnRequest : false
             * PubBoolIsNegotiable : true
             * ImgCount : 1
             */


            public int PubIntId;
            public int PubIntCategoryId;
            public int PubIntSubCategoryId;
            public String PubStrTitle;
            public String PubStrDescription;
            public int PubIntStatus;
            public String PubStrAddress;
            public String PubStrLocality;
            public String PubImagePath;
            /**
             * The creation date arrives as preformatted display text, not a date value, so it
             * cannot be sorted or compared as a date directly.
             */
            public String PubDateCreatedDate;
            /**
             * PubIntId and PubIntPostId differ in the sample (400 and 301), so they are not the
             * same id.
             */
            public int PubIntPostId;
            public String PubStrCategoryName;
            public String PubStrSubCategoryName;
            /**
             * Price is a string paired with PubStrCurrency; read both together rather than as a
             * bare number.
             */
            public String PubStrPrice;
            public String PubStrCurrency;
            public String PubStrYearsUsed;
            public boolean PubBoolIsPriceOnRequest;
            public boolean PubBoolIsNegotiable;
            public int ImgCount;
        }
    }
}
