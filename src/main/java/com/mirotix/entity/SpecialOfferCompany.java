/*
 * Holds a list of special-offer companies, each a name with an integer id.
 */
package com.mirotix.entity;

import java.util.List;

public class SpecialOfferCompany {

    public List<GetAllSpecialofferCompanyResultBean> GetAllSpecialofferCompanyResult;

    public static class GetAllSpecialofferCompanyResultBean {
        public String CompanyName;
        public int CompanyID;
    }
}
