/*
 * Holds one page of scheduled agenda items with the total page count. It uses the same
 * AgendaItemItem type as the live-status model.
 */
package com.torritra.models.mysession;

import com.torritra.models.session.AgendaItemItem;

import java.util.List;

public class MySessionResponse {
    private List<AgendaItemItem> scheduleAgenda;
    private Integer totalPages;

    public List<AgendaItemItem> getScheduleAgenda() {
        return scheduleAgenda;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
