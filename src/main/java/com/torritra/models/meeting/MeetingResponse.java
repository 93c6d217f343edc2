/*
 * Wraps one Meetings object, which holds the meeting list and the page count.
 */
package com.torritra.models.meeting;

public class MeetingResponse {
    private Meetings meetings;

    public Meetings getMeetings() {
        return meetings;
    }
}
