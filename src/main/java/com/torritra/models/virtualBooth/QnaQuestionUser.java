package com.torritra.models.virtualBooth;

/** The member who asked a Q&A question. */
public class QnaQuestionUser {
    private String firstName;

    public String getFirstName() {
        return firstName;
    }
}
