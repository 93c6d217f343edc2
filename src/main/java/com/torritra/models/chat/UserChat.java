package com.torritra.models.chat;

/** A conversation in the user's chat list, with its count of unread messages. */
public class UserChat {
    private Integer unRead;

    public void setUnRead(Integer unRead) {
        this.unRead = unRead;
    }
}
