/*
 * Holds a photo-of-the-day response: message, status, a PhotoOfDay_section string and one photo
 * with an integer id, date, text, next and previous photo references, a like count, a like flag
 * and a comment list.
 */
package com.mirotix.entity;

import java.util.List;

public class PhotoOfTheDay {
    public GetPhotoOfTheDayResult GetPhotoOfTheDayResult;

    public class GetPhotoOfTheDayResult
    {
        public class PhotoOfDay
        {

            public class Comments
            {
                public String comment_date;
                public String commentid;
                public String Employee_emailid;
                public String employee;
                public String Employee_profile_pic;
                public String comment;
                public String commentparentid;
                public String company;

                public boolean Is_liked;

                /**
                 * Sets only the profile picture, comment text and company; every other comment
                 * field stays null and Is_liked stays false. As an inner class nested two levels
                 * deep, it needs an enclosing PhotoOfDay instance to be constructed.
                 */
                public Comments(String employee_profile_pic, String comment, String company) {
                    // No this prefix is needed here, because the parameter is lower-case and does
                    // not shadow the field.
                    Employee_profile_pic = employee_profile_pic;
                    this.comment = comment;
                    this.company = company;
                }
            }


            public int PhotoContID;
            public String PhotoDate;
            public String Title;
            public String Description;
            public String Employee_profile_pic;
            public String NextPhoto;
            public String PreviousPhoto;
            public int LikeCount;
            public boolean Is_Liked;

            public List<Comments> Comments;

        }
        public PhotoOfDay PhotoOfDay;
        public String Message;
        public String status;

        public String PhotoOfDay_section;

    }

}
