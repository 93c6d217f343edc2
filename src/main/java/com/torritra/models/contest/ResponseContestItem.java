package com.torritra.models.contest;

public class ResponseContestItem {
    private String feedId;
    private String comment;
    private Integer likes;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getLikes() {
        return likes;
    }
}
