package com.torritra.models.meeting;

/** The answer to a meeting action taken from a notification (accept, decline...): the meeting schedule as it now stands. */
public class ListSchedule {
    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
