/*
 * Holds one reply object d with a message, a file name, a folder path and a validity flag.
 */
package com.mirotix.entity;

public class Gallery {

    public D d;

    public class D {
        public String message;
        public String filename;
        public String folder_path;
        public boolean isvalid;
    }
}
