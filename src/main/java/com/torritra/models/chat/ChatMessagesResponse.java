package com.torritra.models.chat;

import com.torritra.models.virtualBooth.MessagesItem;

import java.util.List;

/** A page of a chat's messages (oldest first), the pinned one, and the number of pages. */
public class ChatMessagesResponse {
    private List<MessagesItem> messages;
    private MessagesItem pinnedMessage;
    private int totalPages;

    public ChatMessagesResponse(List<MessagesItem> messages, MessagesItem pinnedMessage, int totalPages) {
        this.messages = messages;
        this.pinnedMessage = pinnedMessage;
        this.totalPages = totalPages;
    }

    public List<MessagesItem> getMessages() {
        return messages;
    }

    public MessagesItem getPinnedMessage() {
        return pinnedMessage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
