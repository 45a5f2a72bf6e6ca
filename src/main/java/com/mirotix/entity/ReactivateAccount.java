/*
 * Holds an account-reactivation result; the field reactivateemployeeResult starts lower-case, and
 * every field of the result is a string.
 */
package com.mirotix.entity;

public class ReactivateAccount {

    public ReactivateemployeeResult reactivateemployeeResult;


    public class ReactivateemployeeResult
    {
        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
