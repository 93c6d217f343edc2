package com.torritra.models.virtualBooth;

/** A member who up-voted a question. */
public class QNAVoteListItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
