/*
 * Holds one entry in a question thread: its content and creation time, a message type, a width and
 * a height, a mentor's name and user id, a user's nickname, a question id and chain, and a boolean
 * question flag. All fields are plain getters and setters.
 */
package com.cyvoto.dhjk.model;

public class NoteLookQuestion {

    private String content;
    private String created;
    /**
     * Width and height are strings, not numbers, so callers parse them before doing arithmetic;
     * both are null until set.
     */
    private String height;
    /**
     * A string code rather than an enum, so any value is accepted.
     */
    private String imMessageType;
    private String mentorName;
    private String mentorUserId;
    /**
     * Defaults to false, so isQuestion returns false for an entry built without a call to
     * setQuestion.
     */
    private boolean question;
    private String questionChain;
    private String questionId;
    private String userNickname;
    private String width;

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public String getHeight() {
        return height;
    }

    public String getImMessageType() {
        return imMessageType;
    }

    public String getMentorName() {
        return mentorName;
    }

    public String getMentorUserId() {
        return mentorUserId;
    }

    public String getQuestionChain() {
        return questionChain;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getWidth() {
        return width;
    }

    public boolean isQuestion() {
        return question;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImMessageType(String imMessageType) {
        this.imMessageType = imMessageType;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public void setMentorUserId(String mentorUserId) {
        this.mentorUserId = mentorUserId;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }

    public void setQuestionChain(String questionChain) {
        this.questionChain = questionChain;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
