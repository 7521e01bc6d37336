/*
 * Carries a status code, a message and a nested entity with a download URL and an integer version;
 * values are set through plain setters and read back unchanged.
 */
package com.cyvoto.dhjk.model;

public class DownloadBook {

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

    /**
     * The outer data field is null until setData is called, so a chain such as
     * getData().getDownloadUrl() needs a null check first.
     */
    public static class DataEntity {

        private String downloadUrl;
        private int version;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getVersion() {
            return version;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
