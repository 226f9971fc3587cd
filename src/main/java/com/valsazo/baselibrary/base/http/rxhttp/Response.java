/*
 * The envelope of every API reply: status 1 means success, data holds the result, errCode and
 * message describe a failure.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

public class Response<T> {
    private int status;
    private String errCode;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
