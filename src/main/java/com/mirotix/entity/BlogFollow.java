/*
 * Holds the reply to a blog follow action; the field Blog_follow_manageResult is typed with a
 * static nested class of a different name.
 */
package com.mirotix.entity;

public class BlogFollow {

    public BlogFollowManageResultBean Blog_follow_manageResult;
    public static class BlogFollowManageResultBean {

        public String status;
        public String Message;
        public String EmployeeID;
        public String Username;
        public String count;
        public String Sucess;
        public String Failure;
    }
}
