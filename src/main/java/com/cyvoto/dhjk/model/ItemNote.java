/*
 * Wraps a status code, a message and a nested note that holds its text and its update time.
 */
package com.cyvoto.dhjk.model;

public class ItemNote {

    private DataEntity data;
    private String msg;
    private int statusCode;

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class DataEntity {

        private String text;
        /**
         * A boxed Long, unlike the primitive long times in other classes, so it is null until set,
         * and unboxing it without a check throws NullPointerException.
         */
        private Long updated;

        public String getText() {
            return text;
        }

        public Long getUpdated() {
            return updated;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUpdated(Long updated) {
            this.updated = updated;
        }
    }
}
