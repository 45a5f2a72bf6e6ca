/*
 * One selectable preference row: the constructor sets id and title, and isSelected starts false.
 */
package com.mirotix.entity;

public class NotificationPrefsList {

    public String id;
    public String title;
    public boolean isSelected;

    public NotificationPrefsList(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
