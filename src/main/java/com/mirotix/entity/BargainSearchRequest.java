/*
 * Holds a search request body for the bargain section: a wrapper with paging, free text, and
 * category and location filter lists. All of these are static nested types that the caller creates
 * and fills. Field types follow the sample: values quoted there are Strings even where the name
 * says Int.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainSearchRequest {

    /**
     * Objbargainmaster : {"PubIntPageSize":6,"PubIntPageIndex":1,"PubStrSearchText":"dell XDXDXD","PubListCategory":[{"PubIntAddPostId":"0","PubStrMaterialType":"","PubStrBrand":" ","PubStrNoOfRooms":"","PubStrfurnished":"","PubIntCategoryId":"3","PubIntCategoryParentId":0,"age_grp":"","PubStrCondition":"0","PubIntPricesearch":"1"}],"PubListLocation":[{"PubIntLocationId":0,"PubStrLocationName":""}]}
     */

    public ObjbargainmasterBean Objbargainmaster;

    public static class ObjbargainmasterBean {
        /**
         * PubIntPageSize : 6
         * PubIntPageIndex : 1
         * PubStrSearchText : dell XDXDXD
         * PubListCategory : [{"PubIntAddPostId":"0","PubStrMaterialType":"","PubStrBrand":" ","PubStrNoOfRooms":"","PubStrfurnished":"","PubIntCategoryId":"3","PubIntCategoryParentId":0,"age_grp":"","PubStrCondition":"0","PubIntPricesearch":"1"}]
         * PubListLocation : [{"PubIntLocationId":0,"PubStrLocationName":""}]
         */

        public int PubIntPageSize;
        /**
         * The sample asks for page index 1 with a page size of 6.
         */
        public int PubIntPageIndex;
        public String PubStrSearchText;
        public List<PubListCategoryBean> PubListCategory;
        public List<PubListLocationBean> PubListLocation;

        public static class PubListCategoryBean {
            /**
             * PubIntAddPostId : 0
             * PubStrMaterialType :
             * PubStrBrand :
             * PubStrNoOfRooms :
             * PubStrfurnished :
             * PubIntCategoryId : 3
             * PubIntCategoryParentId : 0
             * age_grp :
             * PubStrCondition : 0
             * PubIntPricesearch : 1
             */

            public String PubIntAddPostId;
            public String PubStrMaterialType;
            /**
             * The sample sends a single space here, not an empty string, so a blank check that
             * trims gives a different result from one that does not.
             */
            public String PubStrBrand;
            public String PubStrNoOfRooms;
            public String PubStrfurnished;
            /**
             * A String here, as in the sample's quoted "3", while PubIntCategoryParentId stays an
             * int, so the two are set differently: "3" versus 0.
             */
            public String PubIntCategoryId;
            public int PubIntCategoryParentId;
            /**
             * Named age_grp as in the sample key, unlike the PubStr pattern of the fields around
             * it.
             */
            public String age_grp;
            public String PubStrCondition;
            public String PubIntPricesearch;
        }

        public static class PubListLocationBean {
            /**
             * PubIntLocationId : 0
             * PubStrLocationName :
             */

            public int PubIntLocationId;
            public String PubStrLocationName;
        }
    }
}
