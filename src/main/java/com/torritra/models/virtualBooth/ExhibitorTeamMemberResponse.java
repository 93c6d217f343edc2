package com.torritra.models.virtualBooth;

import java.util.List;

/** A page of an exhibitor's team members. */
public class ExhibitorTeamMemberResponse {
    private Integer totalPages;
    private List<MembersItem> members;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<MembersItem> getMembers() {
        return members;
    }
}
