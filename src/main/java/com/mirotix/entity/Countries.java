/*
 * Holds a bare country list, each entry an int id with a name, with no status or message.
 */
package com.mirotix.entity;

import java.util.List;

public class Countries {


    public List<GetAllCountryResult> GetAllCountryResult;
    public static class GetAllCountryResult {

        /**
         * CountryID : 1
         * CountryName : Aland Islands
         */

        public int CountryID;
        public String CountryName;
    }

}
