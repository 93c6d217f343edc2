package com.torritra.models.contest;

import java.util.List;

/** A page of contests of one tab, with the count of each tab. */
public class ContestResponse {
    private Integer totalPages;
    private NextTab nextTab;
    private List<ContestListItem> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public NextTab getNextTab() {
        return nextTab;
    }

    public List<ContestListItem> getList() {
        return list;
    }
}
