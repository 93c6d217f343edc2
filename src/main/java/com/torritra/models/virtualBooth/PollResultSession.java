package com.torritra.models.virtualBooth;

/** One entry of a session poll's results. */
public class PollResultSession {
}
