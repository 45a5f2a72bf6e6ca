/*
 * Pairs a date string with an int colorRes, both set by the one constructor.
 */
package com.mirotix.entity;

public class CalEvent {

    public String date;
    public int colorRes;

    public CalEvent(String date, int colorRes) {
        this.date = date;
        this.colorRes = colorRes;
    }
}
