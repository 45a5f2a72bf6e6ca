/*
 * Holds a bare list of levels, each an int id and a name.
 */
package com.mirotix.entity;

import java.util.List;

public class Levels {


    public List<GetAllLevelsResult> GetAllLevelsResult;
    public static class GetAllLevelsResult {

        public int LevelID;

        public String LevelName;
    }

}
