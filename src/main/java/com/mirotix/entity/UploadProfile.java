/*
 * Data holder: one wrapper object with caption, filename, image path, status and message strings.
 */
package com.mirotix.entity;

public class UploadProfile {
    public FileUploadResult FileUploadResult;

    public class FileUploadResult {
        public String caption;
        public String filename;
        public String ImagePath;
        public String Status;
        public String Message;
    }
}
