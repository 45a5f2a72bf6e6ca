/*
 * Holds a bare list of companies, each with an int id and a name; no status field wraps it.
 */
package com.mirotix.entity;

import java.util.List;

public class Companies {


    public List<GetAllCompaniesResult> GetAllCompaniesResult;
    public static class GetAllCompaniesResult {

        /**
         * CompanyID : 1
         * CompanyName : TOTAL COMMUNICATIONS
         */

        public int CompanyID;
        public String CompanyName;
    }

}
