package com.torritra.models.exhibitorcentral;

/** A member who visited a booth, and what the visit was. */
public class VisitorItem {
    private String userId;
    private String name;
    private String action;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }
}
