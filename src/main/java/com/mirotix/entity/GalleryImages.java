/*
 * Holds a bare list of image entries, each an image path with a caption.
 */
package com.mirotix.entity;

import java.util.List;

public class GalleryImages {

    public List<GetGalleryImagesResultBean> GetGalleryImagesResult;

    public static class GetGalleryImagesResultBean {

        public String imagepath;
        public String imagecaption;
    }
}
