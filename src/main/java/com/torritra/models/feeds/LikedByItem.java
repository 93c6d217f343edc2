package com.torritra.models.feeds;

/** A person who liked or reacted to a post, and whether the user has bookmarked them. */
public class LikedByItem {
    private String id;
    private String name;
    private Boolean bookmarked;
    private Integer reactionType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    /** The reaction given (1 thumbs, 2 heart, 3 claps), for a post's reactors. */
    public Integer getReactionType() {
        return reactionType;
    }
}
