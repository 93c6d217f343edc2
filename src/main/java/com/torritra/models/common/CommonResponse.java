package com.torritra.models.common;

import com.torritra.models.error.Error;

/** The envelope of every API answer: a success part or an error part. */
public class CommonResponse<T> {
    private Success<T> success;
    private Error error;

    public Success<T> getSuccess() {
        return success;
    }

    public void setSuccess(Success<T> success) {
        this.success = success;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
