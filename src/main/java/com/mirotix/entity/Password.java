/*
 * Holds a change-password result whose seven fields, count and status included, are all plain
 * strings.
 */
package com.mirotix.entity;

public class Password {

    public ChangePasswordResult ChangePasswordResult;

    public class ChangePasswordResult {
        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
