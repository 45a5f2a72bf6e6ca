/*
 * Holds a request body for the bargain section: one wrapper object with a page size and three
 * lists of filter entries. The nested types are static, so the caller can create each one with new
 * on its own and then assemble them.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainCategoryRequest {

    /**
     * Objbargainmaster : {"PubIntPageSize":4,"PubListLocation":[{"PubIntLocationId":0,"PubStrLocationName":""}],"PubListEmployeeDetails":[{"EmployeeID":"0"}],"PubListCategory":[{"PubIntCategoryParentId":3}]}
     */

    public ObjbargainmasterBean Objbargainmaster;

    public static class ObjbargainmasterBean {
        /**
         * PubIntPageSize : 4
         * PubListLocation : [{"PubIntLocationId":0,"PubStrLocationName":""}]
         * PubListEmployeeDetails : [{"EmployeeID":"0"}]
         * PubListCategory : [{"PubIntCategoryParentId":3}]
         */

        public int PubIntPageSize;
        /**
         * Each filter is a list even when only one entry is sent, as in the sample.
         */
        public List<PubListLocationBean> PubListLocation;
        public List<PubListEmployeeDetailsBean> PubListEmployeeDetails;
        public List<PubListCategoryBean> PubListCategory;

        public static class PubListLocationBean {
            /**
             * PubIntLocationId : 0
             * PubStrLocationName :
             */

            public int PubIntLocationId;
            public String PubStrLocationName;
        }

        /**
         * EmployeeID is text, matching the quoted "0" in the sample.
         */
        public static class PubListEmployeeDetailsBean {
            /**
             * EmployeeID : 0
             */

            public String EmployeeID;
        }

        public static class PubListCategoryBean {
            /**
             * PubIntCategoryParentId : 3
             */

            public int PubIntCategoryParentId;
        }
    }
}
