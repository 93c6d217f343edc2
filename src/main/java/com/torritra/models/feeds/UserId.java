package com.torritra.models.feeds;

public class UserId {
    private String id;

    public String getId() {
        return id;
    }
}
