/*
 * Holds a parsed login reply: an error number, a message and a nested result with the user's id,
 * name, avatar and two VIP fields. It has only plain getters and setters, and nothing here fills
 * or checks the values.
 */
package com.cyvoto.dhjk.model;

public class ZLLoginModel {

    private int errNo;

    private ResultEntity result;
    private String msg;

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * VIP state sits in two separate fields: isVip is a boolean reached through isVip() and
     * setVip(), and is_vip is a String. No code here keeps the two in step.
     */
    public static class ResultEntity {
        private boolean isVip;
        private String is_vip;
        private String avatar;
        private String uid;
        private String username;

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
