/*
 * Holds the reply to saving ad images: a numeric status, a message and three untyped lists.
 */
package com.mirotix.entity;

import java.util.List;

public class BargainSaveAdImage {

    /**
     * BargainCornerSaveAddImagesResult : {"PubListCategory":[],"PubListLocation":[],"PubListSearch":[],"Status":1,"Message":""}
     */

    public BargainCornerSaveAddImagesResultBean BargainCornerSaveAddImagesResult;

    public class BargainCornerSaveAddImagesResultBean {
        /**
         * PubListCategory : []
         * PubListLocation : []
         * PubListSearch : []
         * Status : 1
         * Message :
         */

        public int Status;
        /**
         * In the sample all three lists are empty, so Status and Message are the only fields with
         * content.
         */
        public String Message;
        public List<?> PubListCategory;
        public List<?> PubListLocation;
        public List<?> PubListSearch;
    }
}
