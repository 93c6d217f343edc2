package com.torritra.models.feeds;

public class OptionItem {
    private String id;

    public String getId() {
        return id;
    }
}
