package com.torritra.models.usermeeting;

/** A time a member is already in a meeting, from and to, in epoch milliseconds. */
public class BusySlotsItem {
    private String meetingStartTimeMilli;
    private String meetingEndTimeMilli;

    public String getMeetingStartTimeMilli() {
        return meetingStartTimeMilli;
    }

    public void setMeetingStartTimeMilli(String meetingStartTimeMilli) {
        this.meetingStartTimeMilli = meetingStartTimeMilli;
    }

    public String getMeetingEndTimeMilli() {
        return meetingEndTimeMilli;
    }

    public void setMeetingEndTimeMilli(String meetingEndTimeMilli) {
        this.meetingEndTimeMilli = meetingEndTimeMilli;
    }
}
