/*
 * Holds a category-list response: one result that wraps a numeric status, a message, a typed
 * category list and three untyped lists. In the sample response only the category list has
 * content, with ten entries, and the other three lists are empty. All nested types are inner
 * classes, so each needs an enclosing instance when it is created with new.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainCategoryDropdown {

    /**
     * BargainCornerGetCategoriesResult : {"PubListEmployeeDetails":[],"PubListCategory":[{"PubStrCategoryName":"Vehicles","PubIntCategoryId":3,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Electronics & Electrical","PubIntCategoryId":4,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Mobile phones and devices","PubIntCategoryId":5,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Home and Garden","PubIntCategoryId":6,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Furniture","PubIntCategoryId":7,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Pets and Animals","PubIntCategoryId":8,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Real Estate","PubIntCategoryId":9,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Jobs and Employment","PubIntCategoryId":10,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Books and Magazines","PubIntCategoryId":11,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Food and Beverages","PubIntCategoryId":22,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]}],"PubListLocation":[],"PubListSearch":[],"Status":0,"Message":""}
     */

    public BargainCornerGetCategoriesResultBean BargainCornerGetCategoriesResult;

    /**
     * An unset Status reads 0, the same value the sample returns, so 0 alone cannot tell an
     * unfilled field from a real reply.
     */
    public class BargainCornerGetCategoriesResultBean {
        /**
         * PubListEmployeeDetails : []
         * PubListCategory : [{"PubStrCategoryName":"Vehicles","PubIntCategoryId":3,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Electronics & Electrical","PubIntCategoryId":4,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Mobile phones and devices","PubIntCategoryId":5,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Home and Garden","PubIntCategoryId":6,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Furniture","PubIntCategoryId":7,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Pets and Animals","PubIntCategoryId":8,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Real Estate","PubIntCategoryId":9,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Jobs and Employment","PubIntCategoryId":10,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Books and Magazines","PubIntCategoryId":11,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]},{"PubStrCategoryName":"Food and Beverages","PubIntCategoryId":22,"PubIntCategoryParentId":2,"PubIntStatus":1,"PubListImages":[]}]
         * PubListLocation : []
         * PubListSearch : []
         * Status : 0
         * Message :

         */

        public int Status;
        public String Message;
        /**
         * The three wildcard lists expose their entries only as Object, so callers must cast them;
         * in the sample all three are empty.
         */
        public List<?> PubListEmployeeDetails;
        /**
         * Each entry pairs a display name with a numeric id; the ten sample ids run from 3 to 11
         * and then jump to 22.
         */
        public List<PubListCategoryBean> PubListCategory;
        public List<?> PubListLocation;
        public List<?> PubListSearch;

        public class PubListCategoryBean {
            /**
             * PubStrCategoryName : Vehicles
             * PubIntCategoryId : 3
             * PubIntCategoryParentId : 2
             * PubIntStatus : 1
             * PubListImages : []
             */

            public String PubStrCategoryName;
            /**
             * Held as an int here, whereas BargainSearchRequest keeps PubIntCategoryId as a
             * String, so moving an id from one to the other needs a conversion.
             */
            public int PubIntCategoryId;
            /**
             * Every sample entry shares parent id 2, so filtering the sample by that parent keeps
             * all ten entries.
             */
            public int PubIntCategoryParentId;
            /**
             * Every sample entry has status 1; an unset value would read 0.
             */
            public int PubIntStatus;
            /**
             * Untyped and empty in every sample entry; any images present come back as Object.
             */
            public List<?> PubListImages;
        }
    }
}
