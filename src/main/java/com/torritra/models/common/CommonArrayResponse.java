package com.torritra.models.common;

import com.torritra.models.error.Error;

import java.util.List;

/** The envelope of an API answer whose success data is a list. */
public class CommonArrayResponse {
    private Success<List<Object>> success;
    private Error error;

    public Success<List<Object>> getSuccess() {
        return success;
    }

    public Error getError() {
        return error;
    }
}
