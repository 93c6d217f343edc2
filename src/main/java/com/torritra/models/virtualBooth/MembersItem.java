package com.torritra.models.virtualBooth;

/** A member of an exhibitor's team. */
public class MembersItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
