/*
 * Holds a list of news categories, each a name paired with an integer id, alongside a message;
 * unlike the news result it has no status field.
 */
package com.mirotix.entity;

import java.util.List;

public class NewsCategories {

    public GetAllTataNewsCategoriesResult GetAllTataNewsCategoriesResult;

    public class GetAllTataNewsCategoriesResult {

        public class TataNewsCategories {
            public String TataNewsCategoryName;
            public int TataNewsCategoryID;
        }

        public List<TataNewsCategories> TataNewsCategories;
        public String Message;
    }
}
