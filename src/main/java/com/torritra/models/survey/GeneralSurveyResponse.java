/*
 * Pairs the surveys with totalPages, a nullable Integer, so paging code must handle a missing
 * count.
 */
package com.torritra.models.survey;

import java.util.ArrayList;

/** A page of the event's surveys. */
public class GeneralSurveyResponse {
    private Integer totalPages;
    private ArrayList<SurveyListItem> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public ArrayList<SurveyListItem> getList() {
        return list;
    }
}
