/*
 * Holds the photo page-load response: a section with categories (integer id and name), employee
 * name, page title, company and an Isupload flag, plus message, status and PhotoOfDay as a plain
 * string.
 */
package com.mirotix.entity;

import java.util.List;

public class PhotoPageLoad {

    public PhotoOfTheDayPageloadResult PhotoOfTheDay_pageloadResult;

    public class PhotoOfTheDayPageloadResult {
        public class PhotoOfDaySection {

            public class Categories {
                public int category_id;
                public String category_name;
            }

            public List<Categories> Categories;
            public String Empname;
            public String Pagetitle;
            public String Company;
            public boolean Isupload;
        }

        public PhotoOfDaySection PhotoOfDay_section;
        public String Message;
        public String status;
        public String PhotoOfDay;
    }
}
