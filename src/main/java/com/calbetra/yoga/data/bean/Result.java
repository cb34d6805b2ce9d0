/*
 * Wraps a response as a text status code plus a typed payload, and resultOK reports whether that
 * code is 100.
 */
package com.calbetra.yoga.data.bean;

public class Result<T> {

    private static final int RESULT_OK = 100;
    public String status;
    public T result;

    public boolean resultOK() {
        // Integer.valueOf throws NumberFormatException when status is null or not a plain whole
        // number, for example "100 " with a trailing space.
        return Integer.valueOf(status) == RESULT_OK;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
