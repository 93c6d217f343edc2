/*
 * Holds one page of MeetingItem entries with the total page count. Both stay null when never
 * assigned.
 */
package com.torritra.models.meeting;

import java.util.List;

public class Meetings {
    private List<MeetingItem> listitem;
    private Integer totalPages;

    public List<MeetingItem> getListitem() {
        return listitem;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
