/*
 * Plain data holder: one public wrapper object carrying caption, filename, image path, status and
 * message strings.
 */
package com.mirotix.entity;

public class UploadAlbum {

    public Gallery_ImgUploadResult Gallery_ImgUploadResult;

    public class Gallery_ImgUploadResult {
        public String caption;
        public String filename;
        public String ImagePath;
        public String Status;
        public String Message;

    }
}
