/*
 * Holds the reply to a password request: status, message, and employee and count values, all
 * Strings.
 */
package com.mirotix.entity;

public class ForgotPassword {

    public SendpasswordResult SendpasswordResult;
    public class SendpasswordResult {

        public String status;
        public String Message;
        public String EmployeeID;
        public String Username;
        public String count;
        public String Sucess;
        public String Failure;
    }
}
