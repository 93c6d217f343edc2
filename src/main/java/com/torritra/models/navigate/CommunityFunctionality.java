/*
 * Holds six community features: vote, post, poll, photo, video and intro. Each is a String rather
 * than a boolean, so callers compare text values instead of reading flags.
 */
package com.torritra.models.navigate;

public class CommunityFunctionality {
    private String vote;
    private String post;
    private String poll;
    private String photo;
    private String video;
    private String intro;

    public String getVote() {
        return vote;
    }

    public String getPost() {
        return post;
    }

    public String getPoll() {
        return poll;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVideo() {
        return video;
    }

    public String getIntro() {
        return intro;
    }
}
