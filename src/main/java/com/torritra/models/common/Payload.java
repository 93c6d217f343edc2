/*
 * Holds a request's data; the no-argument constructor leaves it null.
 */
package com.torritra.models.common;

public class Payload<T> {
    private T data;

    public Payload() {}

    public Payload(T data) {
        this.data = data;
    }
}
