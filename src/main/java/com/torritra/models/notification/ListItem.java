package com.torritra.models.notification;

public class ListItem {
    private Boolean showCta;
    private String context;
    private String contextId;
    private String message;

    /** What the notification is about: PROFILE_VIEW, MEETING_SEND, POST_CREATED, AGENDA_TAG... */
    public String getContext() {
        return context;
    }

    /** The id of what it is about: the person, post or session. */
    public String getContextId() {
        return contextId;
    }

    /** What the notification says, as the backend words it. */
    public String getMessage() {
        return message;
    }

    /** Whether the row offers its call to action (accepting the meeting it is about). */
    public Boolean getShowCta() {
        return showCta;
    }

    public void setShowCta(Boolean showCta) {
        this.showCta = showCta;
    }
}
