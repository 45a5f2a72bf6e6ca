/*
 * Holds a list of states, each carrying only a name.
 */
package com.mirotix.entity;

import java.util.List;

public class States {

    public static class GetAllStatesResult{

        public String StateName;
    }

    public List<GetAllStatesResult> GetAllStatesResult;

}
