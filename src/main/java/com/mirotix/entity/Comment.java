/*
 * Holds the reply to adding a comment: status, message, employee fields and counts, all as
 * Strings.
 */
package com.mirotix.entity;

public class Comment {

    public AddCommentResult AddCommentResult;
    public class AddCommentResult {

        public String status;
        public String Message;
        public String EmployeeID;
        public String Username;
        public String count;
        public String Sucess;
        public String Failure;
        }
}
