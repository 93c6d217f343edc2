/*
 * Holds an exhibitor's details through getters only. Five Integer fields go with live chat, Q&A,
 * Q&A moderation, anonymous Q&A and live polls, and any of them may be null rather than zero.
 * Product images, videos and links each come as a single String rather than a list, beside the
 * name, description and email.
 */
package com.torritra.models.exhibitorcentral;

public class ExhibitorResponse {
    private Integer liveChat;
    private Integer qna;
    private Integer qnaModeration;
    private Integer livePolls;
    private Integer qnaAnonymous;
    private String productImages;
    private String productVideos;
    private String productLinks;
    private String name;
    private String description;
    private String email;

    public Integer getLiveChat() {
        return liveChat;
    }

    public Integer getQna() {
        return qna;
    }

    public Integer getQnaModeration() {
        return qnaModeration;
    }

    public Integer getLivePolls() {
        return livePolls;
    }

    public Integer getQnaAnonymous() {
        return qnaAnonymous;
    }

    public String getProductImages() {
        return productImages;
    }

    public String getProductVideos() {
        return productVideos;
    }

    public String getProductLinks() {
        return productLinks;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }
}
