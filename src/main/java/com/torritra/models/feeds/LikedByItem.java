package com.torritra.models.feeds;

/** A person who liked or reacted to a post, and whether the user has bookmarked them. */
public class LikedByItem {
    private String id;
    private String name;
    private Boolean bookmarked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }
}
