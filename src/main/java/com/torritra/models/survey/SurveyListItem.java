package com.torritra.models.survey;

/** One of the event's surveys. */
public class SurveyListItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
