package com.torritra.models.contest;

/** One contest of a contest list. */
public class ContestListItem {
    private String name;
    private Integer id;
    private String contestName;
    private String contestType;

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public String getContestName() {
        return contestName;
    }

    /** QUIZ, ENTRY or RESPONSE (ContestType). */
    public String getContestType() {
        return contestType;
    }
}
