package com.mimenia.network.base;

/**
 * Envelope of every answer of the app's server:
 * {"success": true, "code": "ok", "message": "...", "data": ...}.
 * code is a string such as "apply_limit" or "code_invalid" when success is false.
 */
public class ReturnResult<T> {

    private boolean success;
    private String code;
    private String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
