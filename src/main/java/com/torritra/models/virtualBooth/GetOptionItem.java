package com.torritra.models.virtualBooth;

/** An answer option of a poll. */
public class GetOptionItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
