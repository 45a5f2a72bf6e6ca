/*
 * Holds a bare list of functions, each with an int id and a name.
 */
package com.mirotix.entity;

import java.util.List;

public class Functions {


    public List<GetAllFunctionsResult> GetAllFunctionsResult;
    public static class GetAllFunctionsResult {

        public int functionID;

        public String functionName;
    }

}
