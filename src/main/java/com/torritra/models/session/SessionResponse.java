/*
 * Holds a page of agenda entries, with live entries in a separate list; totalPages is a primitive
 * int, so it reads 0 until a value is filled in.
 */
package com.torritra.models.session;

import java.util.List;

public class SessionResponse {
    private List<AgendaItemItem> agenda;
    private List<AgendaItemItem> liveAgenda;
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

    public List<AgendaItemItem> getAgenda() {
        return agenda;
    }

    public List<AgendaItemItem> getLiveAgenda() {
        return liveAgenda;
    }
}
