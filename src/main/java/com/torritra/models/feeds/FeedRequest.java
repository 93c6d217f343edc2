package com.torritra.models.feeds;

/** A vote in a post's poll: the post, the option chosen and the poll's type. */
public class FeedRequest {
    private String feedId;
    private String optionId;
    private String pollType;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setPollType(String pollType) {
        this.pollType = pollType;
    }
}
