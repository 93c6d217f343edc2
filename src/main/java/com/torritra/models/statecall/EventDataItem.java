/*
 * An event image file name with a position string, both nullable.
 */
package com.torritra.models.statecall;

public class EventDataItem {
    private String imgFileName;
    private String position;

    public String getImgFileName() {
        return imgFileName;
    }

    public String getPosition() {
        return position;
    }
}
