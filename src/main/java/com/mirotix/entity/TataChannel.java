/*
 * Carries one video entry. The constructor sets the posting date, description, exit link, image
 * id, new-window flag and title. The channel and category ids stay 0, VideoLink stays null and
 * DefaultVideoFlag stays false until they are assigned.
 */
package com.mirotix.entity;

public class TataChannel {

    public int TataChannelID;
    public int TataChannelCategoryID;
    public String VideoLink;
    public String ImageID;
    public boolean Open_in_new_window;
    public String Title;
    public String Description;
    public boolean DefaultVideoFlag;
    public String ExitLink;
    public String DateOfVideoPosting;

    public TataChannel(String dateOfVideoPosting, String description, String exitLink, String imageID, boolean open_in_new_window, String title) {

        DateOfVideoPosting = dateOfVideoPosting;
        Description = description;
        ExitLink = exitLink;
        ImageID = imageID;
        Open_in_new_window = open_in_new_window;
        Title = title;
    }
}
