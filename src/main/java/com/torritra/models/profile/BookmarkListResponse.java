/*
 * Holds one page of bookmarks split by kind: exhibitors as BravanoItem, attendees as Attendees and
 * speakers as SpeakersItem, with a shared total page count. A list for a kind that was not
 * returned stays null, so check each list before iterating.
 */
package com.torritra.models.profile;

import com.torritra.models.chat.Attendees;
import com.torritra.models.speakers.SpeakersItem;
import com.torritra.models.virtualBooth.BravanoItem;

import java.util.List;

public class BookmarkListResponse {
    private Integer totalPages;
    private List<BravanoItem> exhibitor;
    private List<Attendees> attendee;
    private List<SpeakersItem> speaker;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<BravanoItem> getExhibitor() {
        return exhibitor;
    }

    public List<Attendees> getAttendee() {
        return attendee;
    }

    public List<SpeakersItem> getSpeaker() {
        return speaker;
    }
}
