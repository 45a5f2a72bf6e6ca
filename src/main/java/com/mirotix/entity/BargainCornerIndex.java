/*
 * Holds a bargain-section response with per-category ad counts: one result with a numeric status,
 * a message, a category list, a location list and two untyped lists. Both typed element classes
 * are inner classes of the result, so creating them with new requires a result instance.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainCornerIndex {

    public BargainCornerIndexResultBean BargainCornerIndexResult;
    public class BargainCornerIndexResultBean {

        /**
         * PubListEmployeeDetails : []
         * PubListCategory : [{"PubStrCategoryName":"Vehicles","PubIntAddCount":3,"PubIntCategoryId":3,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Electronics & Electrical","PubIntAddCount":19,"PubIntCategoryId":4,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Mobile phones and devices","PubIntAddCount":3,"PubIntCategoryId":5,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Home and Garden","PubIntAddCount":1,"PubIntCategoryId":6,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Furniture","PubIntAddCount":1,"PubIntCategoryId":7,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Pets and Animals","PubIntAddCount":1,"PubIntCategoryId":8,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Real Estate","PubIntAddCount":0,"PubIntCategoryId":9,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Jobs and Employment","PubIntAddCount":0,"PubIntCategoryId":10,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Books and Magazines","PubIntAddCount":5,"PubIntCategoryId":11,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Food and Beverages","PubIntAddCount":11,"PubIntCategoryId":22,"PubIntStatus":1,"PubListImages":[]}]
         * PubListLocation : [{"PubIntLocationId":1,"PubStrLocationName":"Alaeddin Street"},{"PubIntLocationId":2,"PubStrLocationName":"Shar Hamdani"},{"PubIntLocationId":3,"PubStrLocationName":"ABAKALIKI"},{"PubIntLocationId":4,"PubStrLocationName":"ABBOTT ROAD"},{"PubIntLocationId":5,"PubStrLocationName":"ALWATHIYUR"},{"PubIntLocationId":6,"PubStrLocationName":"AL Saeed BUILDING"}]
         * PubListSearch : []
         * Status : 1
         * Message :

         */


        public int Status;
        public String Message;
        /**
         * Untyped lists: their entries surface only as Object and must be cast.
         */
        public List<?> PubListEmployeeDetails;
        /**
         * Summing PubIntAddCount over the ten sample categories gives 3+19+3+1+1+1+0+0+5+11 = 44;
         * categories with a count of 0 still appear in the list.
         */
        public List<PubListCategoryBean> PubListCategory;
        /**
         * Each location pairs an int id with a name; the sample holds six, with ids 1 to 6.
         */
        public List<PubListLocationBean> PubListLocation;
        public List<?> PubListSearch;

        public class PubListCategoryBean {
            /**
             * PubStrCategoryName : Vehicles
             * PubIntAddCount : 3
             * PubIntCategoryId : 3
             * PubIntStatus : 1
             * PubListImages : []
             */


            public String PubStrCategoryName;
            /**
             * The ad count for the category as an int; an unset value reads 0, the same as a real
             * empty category.
             */
            public int PubIntAddCount;
            public int PubIntCategoryId;
            public int PubIntStatus;
            /**
             * Untyped, and empty in every sample entry.
             */
            public List<?> PubListImages;
        }

        /**
         * Unlike BargainCornerSearch's location entries, which carry only a name, these also carry
         * an id.
         */
        public class PubListLocationBean {
            /**
             * PubIntLocationId : 1
             * PubStrLocationName : Alaeddin Street
             */


            public int PubIntLocationId;
            public String PubStrLocationName;
        }
    }
}
