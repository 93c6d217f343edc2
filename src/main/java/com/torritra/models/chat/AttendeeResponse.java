package com.torritra.models.chat;

import java.util.List;

public class AttendeeResponse {
    private List<Attendees> attendees;
    private Integer totalPages;

    public List<Attendees> getAttendees() {
        return attendees;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
