/*
 * Pairs a maintain flag, false by default, with a message string; both are read and written as
 * given.
 */
package com.cyvoto.dhjk.model;

public class MaintainModel {

    private boolean maintain;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isMaintain() {
        return maintain;
    }

    public void setMaintain(boolean maintain) {
        this.maintain = maintain;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
