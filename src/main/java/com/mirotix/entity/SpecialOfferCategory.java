/*
 * Holds a list of special-offer categories, each a name with an integer id.
 */
package com.mirotix.entity;

import java.util.List;

public class SpecialOfferCategory {

    public List<GetAllSpecialofferCategoryResultBean> GetAllSpecialofferCategoryResult;

    public static class GetAllSpecialofferCategoryResultBean {
        public String Categoryname;
        public int CategoryId;
    }
}
