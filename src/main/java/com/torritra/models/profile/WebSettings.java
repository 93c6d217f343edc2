/*
 * Holds the user's web settings: GDPR data, opt-out flags, the progress button, time zone and
 * format, per-channel notification settings and organiser settings. The opt-outs, progress button
 * and time values are the only ones that can be changed. Time zone and format have a setter but no
 * getters.
 */
package com.torritra.models.profile;

import java.util.List;

public class WebSettings {
    private Gdpr gdpr;
    /**
     * These opt-outs are Strings, while the same-named flags in Gdpr are Integers. They are
     * separate fields, and nothing here keeps the two sets in sync.
     */
    private String isOptOutAttendee;
    private String isOptOutChat;
    private String isOptOutMeeting;
    private String progressButton;
    private String timeZone;
    private Integer timeFormat;
    /**
     * The DESKTOP and EMAIL fields each hold a separate NotificationSettings, so the same switch
     * can differ between the two channels.
     */
    private NotificationSettings DESKTOP;
    private NotificationSettings EMAIL;
    private List<OrganiserSettingItem> organiserSetting;

    public Gdpr getGdpr() {
        return gdpr;
    }

    public String isOptOutAttendee() {
        return isOptOutAttendee;
    }

    public String isOptOutChat() {
        return isOptOutChat;
    }

    public String isOptOutMeeting() {
        return isOptOutMeeting;
    }

    /**
     * The arguments go in the order attendee, chat, meeting. All three are Strings, so passing
     * them in another order compiles but stores the wrong flag.
     */
    public void setOptOut(String attendee, String chat, String meeting) {
        isOptOutAttendee = attendee;
        isOptOutChat = chat;
        isOptOutMeeting = meeting;
    }

    public String getProgressButton() {
        return progressButton;
    }

    /** Names the button a save was sent from; the answer gives it back. */
    public void setProgressButton(String progressButton) {
        this.progressButton = progressButton;
    }

    /** The user's time zone id and time format (12 or 24). */
    public void setTime(String timeZone, Integer timeFormat) {
        this.timeZone = timeZone;
        this.timeFormat = timeFormat;
    }

    public NotificationSettings getDESKTOP() {
        return DESKTOP;
    }

    public NotificationSettings getEMAIL() {
        return EMAIL;
    }

    public List<OrganiserSettingItem> getOrganiserSetting() {
        return organiserSetting;
    }
}
