/*
 * Carries one publication's date, link, image, intro and title, all set by the constructor; ID is
 * not set there and stays 0.
 */
package com.mirotix.entity;

public class Publications {

    public String Date;
    public String ExitURL;
    public String Image;
    public String Intro;
    public String Title;
    public int ID;

    public Publications(String date, String exitURL, String image, String intro, String title) {

        Date = date;
        ExitURL = exitURL;
        Image = image;
        Intro = intro;
        Title = title;
    }
}
