/*
 * Holds the reply to adding a blog: status, message and result values, all Strings, including
 * count.
 */
package com.mirotix.entity;

public class Blog {

    public AddblogResult AddblogResult;
    public class AddblogResult {

        public String status;
        public String Message;
        public String EmployeeID;
        public String Username;
        public String count;
        public String Sucess;
        public String Failure;
        }
}
