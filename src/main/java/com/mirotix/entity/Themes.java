/*
 * Holds a list of profile themes, each with an id, name, thumbnail and image, all kept as text.
 */
package com.mirotix.entity;

import java.util.List;

public class Themes {
    public static class GetAllProfileThemesResult{

        public String Id;
        public String Theme_name;
        public String Theme_thumbnail;
        public String Theme_image;

    }

    public List<GetAllProfileThemesResult> GetAll_Profile_ThemesResult;

}
