/*
 * Holds a photo-gallery add result of string fields; status alone starts as empty text rather than
 * null.
 */
package com.mirotix.entity;

public class Photography {

    public PhotoGalleryAddResult PhotoGallery_AddResult;

    public class PhotoGalleryAddResult {

        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status = "";
    }
}
