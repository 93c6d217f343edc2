/*
 * Carries the typed data and the message of a successful API answer; the data can be replaced.
 */
package com.torritra.models.common;

public class Success<T> {
    private T data;
    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }
}
