/*
 * A flat article record filled in through its constructor.
 */
package com.mirotix.entity;

public class Articles {

    public int ID;
    public String DisplayDate;
    public String ExitURL;
    public String Image;
    public String Intro;
    public String Title;

    /**
     * Sets five fields from its arguments but never ID, so ID reads 0 until it is assigned
     * directly.
     */
    public Articles(String DisplayDate, String exit_url, String image, String intro, String title) {
        this.DisplayDate = DisplayDate;
        this.ExitURL = exit_url;
        this.Image = image;
        this.Intro = intro;
        this.Title = title;
    }
}
