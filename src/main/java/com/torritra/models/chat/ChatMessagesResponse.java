package com.torritra.models.chat;

public class ChatMessagesResponse {
}
