package com.torritra.models.feeds;

/** A comment or Q&A question and its author. */
public class CommentsItem {
    private String id;
    private UserResponseVo user;
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public UserResponseVo getUser() {
        return user;
    }
}
