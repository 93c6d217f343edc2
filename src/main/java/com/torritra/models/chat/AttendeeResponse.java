package com.torritra.models.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendeeResponse {
    private List<Attendees> attendees;
    @SerializedName("totalPages")
    private Integer pages;

    public List<Attendees> getAttendees() {
        return attendees;
    }

    public Integer getPages() {
        return pages;
    }

    /** The same count as {@link #getPages()}, as the attendees page reads it. */
    public Integer getTotalPages() {
        return pages;
    }
}
