package com.torritra.models.virtualBooth;

import java.util.List;

/** A page of the poll list: its polls, the page it is and the number of pages. */
public class GetPollResponse {
    private List<PollListItem> pollList;
    private Integer totalPages;
    private Integer currentPage;

    public List<PollListItem> getPollList() {
        return pollList;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }
}
