/*
 * Wraps a status code and a nested DataEntity carrying one url string. data is null and statusCode
 * is 0 until set, so getData().getUrl() needs a null check on data first.
 */
package com.cyvoto.dhjk.model;

public class PayQuestionAgreements {

    private DataEntity data;
    private int statusCode;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DataEntity getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class DataEntity {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
