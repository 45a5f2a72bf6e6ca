/*
 * Holds an add-comment result whose seven fields, count and status included, are all strings.
 */
package com.mirotix.entity;

public class PostComment {

    public AddCommentResult AddCommentResult;

    public class AddCommentResult {
        public String EmployeeID;
        public String Username;
        public String Message;
        public String Sucess;
        public String Failure;
        public String count;
        public String status;
    }
}
