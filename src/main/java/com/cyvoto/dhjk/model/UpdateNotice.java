/*
 * Holds a status response whose data is a list of notices, each pairing a reference id and an int
 * resource type with display text.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class UpdateNotice {

    private String msg;
    private int statusCode;

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setData is called.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Declared after the accessors; field order has no effect on how they work.
     */
    private List<DataEntity> data;

    public static class DataEntity {

        private String referenceId;
        private int resourceType;
        private String text;

        public String getReferenceId() {
            return referenceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getText() {
            return text;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
