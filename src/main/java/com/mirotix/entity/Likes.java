/*
 * Holds one nested result of string fields, such as Message, count and status, for a likes update;
 * every field starts null.
 */
package com.mirotix.entity;

public class Likes {

    public UpdateLikesResult UpdateLikesResult;

    public class UpdateLikesResult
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
