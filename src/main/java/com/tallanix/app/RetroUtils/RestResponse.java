package com.tallanix.app.RetroUtils;

/**
 * Envelope of every backend answer: status is Global.KeySuccess on success, message explains a
 * refusal, result carries the payload.
 */
public class RestResponse<T> {

    private String status;
    private String message;
    private T result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
