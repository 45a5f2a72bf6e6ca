/*
 * Plain data holder whose single wrapper field carries the caption, filename, image path, status
 * and message strings.
 */
package com.mirotix.entity;

public class UploadPotd {

    public UploadPhotoOfDayResult UploadPhotoOfDayResult;

    public class UploadPhotoOfDayResult {
        public String caption;
        public String filename;
        public String ImagePath;
        public String Status;
        public String Message;

    }
}
