package com.torritra.models.common;

/** The body of every API request: {"payload": {"data": ...}}. */
public class Request<T> {
    private Payload<T> payload;

    public Request(Payload<T> payload) {
        this.payload = payload;
    }
}
