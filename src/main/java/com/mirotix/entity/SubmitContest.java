/*
 * Holds a photo-contest upload result; only Status and Message are strings, and the photo fields
 * are typed Object, so callers cast them before use.
 */
package com.mirotix.entity;

public class SubmitContest {
    public UploadPhotoContestResult UploadPhotoContestResult;

    public class UploadPhotoContestResult
    {
        public Object PhotoId;
        public Object filename;
        public Object caption;
        public String Status;

        public Object ImagePath;
        public Object FName;
        public Object LName;
        public Object CompanyName;
        public String Message;
    }
}
