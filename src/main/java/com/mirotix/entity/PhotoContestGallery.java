/*
 * Holds one contest gallery response: the gallery summary, lists of photo slides, comments and
 * newest photos, plus message and status. PhotoSlides and Newestphoto declare the same nine fields
 * yet are distinct types, so a value of one cannot be assigned to the other. Gallery keeps likes
 * and comment counts as text while its id is an int.
 */
package com.mirotix.entity;

import java.util.List;

public class PhotoContestGallery {

    public GetPhotoContestGalleryResult Get_Photo_Contest_GalleryResult;

    public class GetPhotoContestGalleryResult {

        public class Gallery {
            public int gallery_id;
            public String employee;
            public String company;
            public String Likes;
            public String CommentsCount;
            public String Title;
            public boolean Show_commentson_gallery;
            public boolean Is_Liked;
            /**
             * Cover_photo is a single string here, while the gallery in SearchPhotoContest holds a
             * CoverPhoto object with image path and caption.
             */
            public String Cover_photo;
        }

        public class PhotoSlides {
            public String PhotoId;
            public String filename;
            public String caption;
            public String ImagePath;
            public int Status;
            public String FName;
            public String LName;
            public String CompanyName;
            public String Message;
        }

        public class Comments {
            public String commentid;
            public String comment;
            public String comment_date;
            public String TagEmployee_Details;
            public String Employee_profile_pic;
            /**
             * Is_liked is text here, whereas the gallery's Is_Liked is a boolean, so the two are
             * read differently.
             */
            public String Is_liked;
            public String employee;
            public String Employee_emailid;
            public String company;
            public String commentparentid;
        }

        public class Newestphoto {
            public String PhotoId;
            public String filename;
            public String caption;
            public String ImagePath;
            public int Status;
            public String FName;
            public String LName;
            public String CompanyName;
            public String Message;
        }

        public Gallery gallery;
        public List<PhotoSlides> photo_slides;
        public List<Comments> Comments;
        public List<Newestphoto> Newestphoto;
        public String Message;
        public String status;
    }
}
