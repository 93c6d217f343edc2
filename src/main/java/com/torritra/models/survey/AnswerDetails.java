package com.torritra.models.survey;

/** A question's answer: text, an option id list, or for a file question a map with the file's name and location. */
public class AnswerDetails {
    private Object answer;

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }
}
