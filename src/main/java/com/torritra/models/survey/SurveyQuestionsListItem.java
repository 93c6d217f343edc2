package com.torritra.models.survey;

/** One question of a survey, with the answer given so far and whether it is to be saved. */
public class SurveyQuestionsListItem {
    private AnswerDetails answerDetails;
    private transient boolean saveSurvey;

    public AnswerDetails getAnswerDetails() {
        return answerDetails;
    }

    public boolean isSaveSurvey() {
        return saveSurvey;
    }

    public void setSaveSurvey(boolean saveSurvey) {
        this.saveSurvey = saveSurvey;
    }
}
