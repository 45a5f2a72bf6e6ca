/*
 * Holds photo-contest search results: message, status and a list of galleries. Each gallery keeps
 * its id, likes and comment count as strings, along with a like flag and a cover photo object
 * holding an image path and caption.
 */
package com.mirotix.entity;

import java.util.List;

public class SearchPhotoContest {

    public SearchPhotoContestResult Search_Photo_ContestResult;

    public class SearchPhotoContestResult{

        public class Gallery
        {
            public String gallery_id;
            public String employee;
            public String company;
            public String Title;
            public String Likes;
            public String CommentsCount;
            public boolean Is_Liked;

            public class CoverPhoto
            {
                public String ImagePath;
                public String caption;
            }

            public CoverPhoto Cover_photo;

        }

        public List<Gallery> gallery;

        public String Message;
        public String status;
        }
}
