/*
 * Carries one list of agenda items, reachable only through its getter; nothing in this class fills
 * or changes it.
 */
package com.torritra.models.livestatus;

import com.torritra.models.session.AgendaItemItem;

import java.util.List;

/** The sessions live now. */
public class LiveStatusCallResponse {
    private List<AgendaItemItem> liveSessions;

    public List<AgendaItemItem> getLiveSessions() {
        return liveSessions;
    }
}
