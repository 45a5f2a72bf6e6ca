/*
 * Holds a bare city list; each entry keeps its id as a String.
 */
package com.mirotix.entity;

import java.util.List;

public class Cities {


    public List<GetAllCityResult> GetAllCityResult;
    public static class GetAllCityResult {

        public String CityId;

        public String CityName;
    }

}
