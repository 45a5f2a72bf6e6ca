/*
 * Holds a comments response: a status and a list of comments, each with a date, text, parent and
 * own ids, a like flag and commenter details; there is no message field.
 */
package com.mirotix.entity;

import java.util.List;

public class GalleryComments {

    public GetCommentsResult GetCommentsResult;
    public class GetCommentsResult {

        public String status;
        public List<Comments> Comments;

        public class Comments {
            public String comment_date;
            public String comment;
            public String commentparentid;
            public String commentid;
            public boolean Is_liked;
            public String Employee_profile_pic;
            public String Employee_emailid;
            public String company;
            public String employee;
        }
    }
}
