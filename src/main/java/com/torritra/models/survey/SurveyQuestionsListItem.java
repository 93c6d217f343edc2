package com.torritra.models.survey;

/** One question of a survey, with the answer given so far and whether it is to be saved. */
public class SurveyQuestionsListItem {
    private String question;
    /** "FILE" for a question answered with a file; any other is answered with text. */
    private String questionType;
    private AnswerDetails answerDetails;
    private transient boolean saveSurvey;

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public AnswerDetails getAnswerDetails() {
        return answerDetails;
    }

    public void setAnswerDetails(AnswerDetails answerDetails) {
        this.answerDetails = answerDetails;
    }

    public boolean isSaveSurvey() {
        return saveSurvey;
    }

    public void setSaveSurvey(boolean saveSurvey) {
        this.saveSurvey = saveSurvey;
    }
}
