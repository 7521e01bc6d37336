/*
 * Holds the final outcome for a pkId: both sides' nicknames, avatars, scores and correct counts,
 * plus win and draw flags, wrapped with a status code and a message. Unlike PkRequestResultModel,
 * the scores and correct counts here are Strings. Callers must parse them before any arithmetic,
 * for example with Integer.parseInt(getScore()), which throws NumberFormatException on null or
 * non-numeric text.
 */
package com.cyvoto.dhjk.model;

public class PkResultModel {

    private DataEntity data;
    private String msg;
    private int statusCode;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class DataEntity {

        private String avatar;
        private String correct;
        /**
         * win and draw are set by separate setters, and neither setter touches the other, so the
         * caller decides how to read each combination.
         */
        private boolean draw;
        private String nickname;
        private String pkId;
        private String rivalAvatar;
        private String rivalCorrect;
        private String rivalNickname;
        /**
         * Kept as text, so comparing two scores with String.compareTo orders them by characters:
         * "9" sorts after "10".
         */
        private String rivalScore;
        private String score;
        private boolean win;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public void setDraw(boolean draw) {
            this.draw = draw;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public void setRivalAvatar(String rivalAvatar) {
            this.rivalAvatar = rivalAvatar;
        }

        public void setRivalCorrect(String rivalCorrect) {
            this.rivalCorrect = rivalCorrect;
        }

        public void setRivalNickname(String rivalNickname) {
            this.rivalNickname = rivalNickname;
        }

        public void setRivalScore(String rivalScore) {
            this.rivalScore = rivalScore;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setWin(boolean win) {
            this.win = win;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCorrect() {
            return correct;
        }

        public boolean isDraw() {
            return draw;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPkId() {
            return pkId;
        }

        public String getRivalAvatar() {
            return rivalAvatar;
        }

        public String getRivalCorrect() {
            return rivalCorrect;
        }

        public String getRivalNickname() {
            return rivalNickname;
        }

        public String getRivalScore() {
            return rivalScore;
        }

        public String getScore() {
            return score;
        }

        public boolean isWin() {
            return win;
        }
    }
}
