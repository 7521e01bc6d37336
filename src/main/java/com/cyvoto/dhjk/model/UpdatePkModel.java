/*
 * Holds a status response whose DataEntity carries two ints for a rival, a correct count and a
 * score, set and read without checks.
 */
package com.cyvoto.dhjk.model;

public class UpdatePkModel {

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
         * The two values are independent; nothing here derives the score from the correct count,
         * and both default to 0, which cannot be told apart from an explicit 0.
         */
        private int rivalCorrect;
        private int rivalScore;

        public int getRivalCorrect() {
            return rivalCorrect;
        }

        public int getRivalScore() {
            return rivalScore;
        }

        public void setRivalCorrect(int rivalCorrect) {
            this.rivalCorrect = rivalCorrect;
        }

        public void setRivalScore(int rivalScore) {
            this.rivalScore = rivalScore;
        }
    }
}
