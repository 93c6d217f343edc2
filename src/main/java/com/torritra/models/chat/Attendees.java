package com.torritra.models.chat;

public class Attendees {
}
