/*
 * Gives the total page count and that page's entries as ResponseContestItem objects; either may be
 * null.
 */
package com.torritra.models.contest;

import java.util.List;

/** A page of a contest's entries. */
public class EntryContestResponse {
    private Integer totalPages;
    private List<ResponseContestItem> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<ResponseContestItem> getList() {
        return list;
    }
}
