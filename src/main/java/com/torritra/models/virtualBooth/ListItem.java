package com.torritra.models.virtualBooth;

/** A Q&A question: who asked it, its likes and its answer once given. */
public class ListItem {
    private String id;
    private String userId;
    private QnaQuestionUser user;
    private Integer likes;
    private String answer;
    private String question;

    public String getQuestion() {
        return question;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public QnaQuestionUser getUser() {
        return user;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getAnswer() {
        return answer;
    }
}
