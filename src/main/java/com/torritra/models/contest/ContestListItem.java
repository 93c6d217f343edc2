package com.torritra.models.contest;

import java.io.Serializable;

import contest.PostContestFragment;

/** One contest of a contest list, with its details: its rules, whether an entry needs an attachment, and the feed post a RESPONSE contest's responses comment on. */
public class ContestListItem implements Serializable, PostContestFragment.ContestDetail {
    private String name;
    private String rules;
    private Integer isAttachmentMandatory;
    private String feedId;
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

    public String getRules() {
        return rules;
    }

    @Override
    public Integer isAttachmentMandatory() {
        return isAttachmentMandatory;
    }

    @Override
    public String getFeedId() {
        return feedId;
    }
}
