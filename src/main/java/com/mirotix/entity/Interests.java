/*
 * Holds a bare list of profile interests, each an int Id with a name.
 */
package com.mirotix.entity;

import java.util.List;

public class Interests {


    public List<GetAllProfileInterestsResult> GetAll_ProfileInterestsResult;
    public static class GetAllProfileInterestsResult {

        public int Id;

        public String Interest_name;
    }

}
