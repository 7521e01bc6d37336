/*
 * Holds a status response whose DataEntity carries a token string and a newUser flag; both levels
 * are plain setters and getters with no checks.
 */
package com.cyvoto.dhjk.model;

public class StatusToken {

    /**
     * Null until set, so getData().getToken() fails unless data was assigned first.
     */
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
        /**
         * Defaults to false when never set.
         */
        private boolean newUser;

        private String token;


        public String getToken() {
            return token;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
