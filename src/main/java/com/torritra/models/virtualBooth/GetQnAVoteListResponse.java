/*
 * Voters of a Q&A question, with the page count. The response can carry them under
 * sessionQnAVoteList or list, both of QNAVoteListItem, and either may be null.
 */
package com.torritra.models.virtualBooth;

import java.util.List;

public class GetQnAVoteListResponse {
    private Integer totalPages;
    private List<QNAVoteListItem> sessionQnAVoteList;
    private List<QNAVoteListItem> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<QNAVoteListItem> getSessionQnAVoteList() {
        return sessionQnAVoteList;
    }

    public List<QNAVoteListItem> getList() {
        return list;
    }
}
