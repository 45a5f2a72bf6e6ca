/*
 * Holds a communities response: status, message and a list of entries with a title, an image path
 * and an exit URL, all as static nested types.
 */
package com.mirotix.entity;

import java.util.List;

public class Community {

    public GetCommunitiesResultBean GetCommunitiesResult;
    public static class GetCommunitiesResultBean {

        public String status;
        public String Message;
        public List<CommunitylistBean> Communitylist;

        public static class CommunitylistBean {

            public String Title;
            public String Imagepath;
            public String ExitURL;
        }
    }
}
