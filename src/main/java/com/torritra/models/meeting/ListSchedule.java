package com.torritra.models.meeting;

/** The answer to a meeting action taken from a notification (accept, decline...): the meeting schedule as it now stands. */
public class ListSchedule {
}
