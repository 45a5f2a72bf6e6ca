/*
 * Holds a channel-category response: a message and a list of categories, each an int id with a
 * name; no status field is held.
 */
package com.mirotix.entity;

import java.util.List;

public class ChannelCategory {

    /**
     * GetAllTataChannelCategoriesResult : {"TataChannelCategories":[{"TataChannelCategoryID":1,"TataChannelCategoryName":"Tata World"},{"TataChannelCategoryID":2,"TataChannelCategoryName":"Tata News "}],"Message":""}
     */

    public GetAllTataChannelCategoriesResultBean GetAllTataChannelCategoriesResult;

    public static class GetAllTataChannelCategoriesResultBean {
        /**
         * TataChannelCategories : [{"TataChannelCategoryID":1,"TataChannelCategoryName":"Tata World"},{"TataChannelCategoryID":2,"TataChannelCategoryName":"Tata News "}]
         * Message :
         */

        public String Message;
        /**
         * The sample holds two categories, with ids 1 and 2.
         */
        public List<TataChannelCategoriesBean> TataChannelCategories;

        public static class TataChannelCategoriesBean {
            /**
             * TataChannelCategoryID : 1
             * TataChannelCategoryName : Tata World
             */

            public int TataChannelCategoryID;
            /**
             * Names can carry trailing spaces, as the second sample name does, so compare them
             * after trimming.
             */
            public String TataChannelCategoryName;
        }
    }
}
