/*
 * Holds eight values for one mentor record: string ids and names, an avatar file reference, an
 * introduction text, a remaining count and a paid flag. Each has one getter and one setter and no
 * checks.
 */
package com.cyvoto.dhjk.model;

public class TeacherParams {

    /**
     * mentorId and userId are two separate strings; nothing here keeps them related or requires
     * either to be non-null.
     */
    private String mentorId;
    private String userId;
    /**
     * Plain int, so it can be set negative; nothing here decrements it or ties it to paid.
     */
    private int remainingTimes;
    private boolean paid;
    private String nickname;
    private String username;
    private String avatarFile;
    private String introduction;

    public String getAvatarFile() {
        return avatarFile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMentorId() {
        return mentorId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAvatarFile(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
