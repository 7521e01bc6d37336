/*
 * A read-only holder for code, msg and data; callers cast data to the shape they expect, such as a
 * String or a Map.
 */
package com.cyvoto.dhjk.model;

/**
 * Common server answer: a code, a message and a data payload of any JSON shape (Gson reads an
 * object into a Map).
 */
public class CommonVO {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
