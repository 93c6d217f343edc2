/*
 * Holds one contest entry: the id of its feed post and its comment text, which are the only
 * settable fields, along with its like count, its own id, its contest's id, its position, and its
 * media type and video. The numeric fields are Integer, so any of them may be null rather than
 * zero.
 */
package com.torritra.models.contest;

public class ResponseContestItem {
    private String feedId;
    private String comment;
    private Integer likes;
    private Integer id;
    private Integer contestId;
    private Integer position;
    /** The entry's media: DISCUSSION (text only), IMAGE or VIDEO, and its file. */
    private String feedType;
    private String video;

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

    public Integer getId() {
        return id;
    }

    public Integer getContestId() {
        return contestId;
    }

    public Integer getPosition() {
        return position;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getVideo() {
        return video;
    }
}
