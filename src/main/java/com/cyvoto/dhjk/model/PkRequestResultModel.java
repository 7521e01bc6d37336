/*
 * Carries a status code, a message and one DataEntity. That entity holds the user's and the
 * rival's nicknames and avatars, a pkId, the rival's score and correct count, a rivalRobot flag
 * and a list of question ids. Every member is a plain stored value with no logic.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class PkRequestResultModel {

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
        private String nickname;
        private String pkId;
        private String rivalAvatar;
        /**
         * The rival's correct count and score are ints that default to 0, so an unset value cannot
         * be told apart from a real zero.
         */
        private int rivalCorrect;
        private String rivalNickname;
        /**
         * Defaults to false, so an unset flag reads the same as an explicit false.
         */
        private boolean rivalRobot;
        private int rivalScore;
        /**
         * Stored and returned as the same reference, without copying. It is null until set and
         * keeps whatever order the setter was given.
         */
        private List<String> questionIdList;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public void setRivalCorrect(int rivalCorrect) {
            this.rivalCorrect = rivalCorrect;
        }

        public void setRivalNickname(String rivalNickname) {
            this.rivalNickname = rivalNickname;
        }

        public void setRivalRobot(boolean rivalRobot) {
            this.rivalRobot = rivalRobot;
        }

        public void setRivalScore(int rivalScore) {
            this.rivalScore = rivalScore;
        }

        public void setQuestionIdList(List<String> questionIdList) {
            this.questionIdList = questionIdList;
        }

        public String getAvatar() {
            return avatar;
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

        public int getRivalCorrect() {
            return rivalCorrect;
        }

        public String getRivalNickname() {
            return rivalNickname;
        }

        public boolean isRivalRobot() {
            return rivalRobot;
        }

        public int getRivalScore() {
            return rivalScore;
        }

        public List<String> getQuestionIdList() {
            return questionIdList;
        }
    }
}
