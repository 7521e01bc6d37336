/*
 * Wraps a status code, a message and a list of user entries. Each entry holds avatar, name, title
 * and company strings, plus integer values for coin, point, distance, fans level, gender and VIP
 * level. Every member is a plain getter and setter pair, and the list is stored and returned as
 * the given reference.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class NearbyUserModel {

    /**
     * Null until set; this class does not distinguish a null list from an empty one.
     */
    private List<DataEntity> data;
    private String msg;
    private int statusCode;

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

    public static class DataEntity {

        private String avatarFile;
        private int coin;
        /**
         * company, companyId, companyLinked and companyName are four separate fields; each is set
         * on its own, and none is derived from another.
         */
        private String company;
        private String companyId;
        private String companyLinked;
        private String companyName;
        /**
         * An int, so it holds whole units only; the unit is not fixed here, and an unset distance
         * reads as 0, the same as a real distance of zero.
         */
        private int distance;
        private int fansLevel;
        /**
         * Stored as an int code; this class does not define what each value means.
         */
        private int gender;
        private String nickname;
        private int point;
        private String title;
        /**
         * userName and username differ only in letter case but are separate fields with their own
         * accessors, so setting one leaves the other unchanged.
         */
        private String userName;
        private String username;
        /**
         * Defaults to 0 when unset, as the other int fields do.
         */
        private int vipLevel;

        public String getAvatarFile() {
            return avatarFile;
        }

        public int getCoin() {
            return coin;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLinked() {
            return companyLinked;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDistance() {
            return distance;
        }

        public int getFansLevel() {
            return fansLevel;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPoint() {
            return point;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getUsername() {
            return username;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setAvatarFile(String avatarFile) {
            this.avatarFile = avatarFile;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyLinked(String companyLinked) {
            this.companyLinked = companyLinked;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setFansLevel(int fansLevel) {
            this.fansLevel = fansLevel;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
