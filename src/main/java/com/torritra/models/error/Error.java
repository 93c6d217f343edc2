/*
 * Holds an error's code and message; both are settable, and the message can be read.
 */
package com.torritra.models.error;

public class Error {
    private String code;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
