/*
 * Holds one meeting id, which callers set and read through the accessor pair.
 */
package com.torritra.models.meeting;

public class MeetingJoinRequest {
    private String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
