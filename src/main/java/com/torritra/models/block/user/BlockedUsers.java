package com.torritra.models.block.user;

/** The block between the signed-in user and the member a profile shows; absent (null) when there is none. */
public class BlockedUsers {
    private String id;
    private String name;

    /** The blocked member's id. */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
