package com.torritra.models.chat;

/** A conversation in the user's chat list, with its count of unread messages. */
public class UserChat {
    private String id;
    private String name;
    private String targetId;
    private String lastMessage;
    private Integer unRead;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Integer getUnRead() {
        return unRead;
    }

    public void setUnRead(Integer unRead) {
        this.unRead = unRead;
    }
}
