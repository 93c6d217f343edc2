package com.torritra.models.userinteraction;

/** An organisation the rooms can be filtered by. */
public class OrganisationListItem {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
