package com.torritra.models.feeds;

/** The author of a comment or question. */
public class UserResponseVo {
    private String id;
    private String firstName;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }
}
