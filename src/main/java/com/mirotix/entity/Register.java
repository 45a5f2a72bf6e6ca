/*
 * Holds a new-user registration result of seven string fields, including message, count and
 * status.
 */
package com.mirotix.entity;

public class Register {

    public NewuserResultBean newuserResult;

    public class NewuserResultBean{

        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
