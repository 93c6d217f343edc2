package com.torritra.models.feeds;

/** The answer to liking a post: whether it is now liked, and its like count. */
public class FeedLikeResponse {
    private Boolean isLiked;
    private Integer likeCount;

    public Boolean isLiked() {
        return isLiked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }
}
