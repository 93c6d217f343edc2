/*
 * Holds one channel's notification switches: organiser pushes, post activity, profile views,
 * chats, meetings, posts, polls, schedule reminders and mentions, plus an isDisabled flag.
 * WebSettings holds one instance for DESKTOP and one for EMAIL. Each switch is a boxed Boolean
 * with a getter only, so a missing value reads as null, not false.
 */
package com.torritra.models.profile;

public class NotificationSettings {
    private Boolean pushFromOrganiser;
    private Boolean newPostActivity;
    private Boolean isDisabled;
    private Boolean newProfileView;
    private Boolean newChat;
    private Boolean newMeeting;
    private Boolean newPost;
    private Boolean newPoll;
    private Boolean scheduleReminder;
    private Boolean mentions;

    public Boolean getPushFromOrganiser() {
        return pushFromOrganiser;
    }

    public Boolean getNewPostActivity() {
        return newPostActivity;
    }

    public Boolean isDisabled() {
        return isDisabled;
    }

    public Boolean getNewProfileView() {
        return newProfileView;
    }

    public Boolean getNewChat() {
        return newChat;
    }

    public Boolean getNewMeeting() {
        return newMeeting;
    }

    public Boolean getNewPost() {
        return newPost;
    }

    public Boolean getNewPoll() {
        return newPoll;
    }

    public Boolean getScheduleReminder() {
        return scheduleReminder;
    }

    public Boolean getMentions() {
        return mentions;
    }
}
