/*
 * Holds a photo-contest page-load response: message, status and one page object. The page mixes
 * title and description text, boolean flags named for entry existence, upload, tagging, likes,
 * comments, gallery and winner features, content and page links, and two integers for allowed and
 * already uploaded photos.
 */
package com.mirotix.entity;

public class PhotoContest {

    public GetPhotoContestPageloadResult Get_Photo_Contest_pageloadResult;

    public class GetPhotoContestPageloadResult
    {

        public class Page
        {
            public String Title;
            public String Description;
            public boolean Is_entry_exist;
            public boolean Show_upload_button;
            public boolean Show_tagging;
            public boolean Show_likes;
            public boolean Show_comments;
            public boolean activate_comment;
            public boolean activate_like;
            public boolean Show_gallery;
            public String ContentID;
            public String User_Uploaded_Gallery_Title;
            public boolean Show_winner_button;
            public String Guideline_page_link;
            public String Winner_page_link;
            public int Allowed_photos;
            public int No_of_photos_uploaded;
            public String Content_PageName;
        }

        public Page page;
        public String Message;
        public String status;
    }
}
