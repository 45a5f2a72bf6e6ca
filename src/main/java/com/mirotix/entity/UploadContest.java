/*
 * Flat holder of string fields for a photo upload reply, with uploader and company names plus a
 * photo id.
 */
package com.mirotix.entity;

public class UploadContest {

    public String FName;
    public String LName;
    public String ImagePath;
    public String Status;
    public String Message;
    public String caption;
    public String filename;
    public String PhotoId;
    public String CompanyName;

}
