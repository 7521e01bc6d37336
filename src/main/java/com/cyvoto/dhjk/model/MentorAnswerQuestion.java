/*
 * Holds one user question: its id, abstract, chain string, content and content id, the asking
 * user's nickname and creation time, plus a list of mentor answers, each with answer text and an
 * update time. Times are strings, not numbers, so ordering them is text ordering unless a caller
 * parses them first. All members are plain getters and setters with no copying or checks.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class MentorAnswerQuestion {
    /**
     * A string, so callers show it or parse it; it is not compared as a number here.
     */
    private String created;
    private String nickname;
    /**
     * 问题概要
     */
    private String questionAbstract;
    private String questionChain;
    private String questionId;
    /**
     * Separate from questionId and userQAQuestionContentId; the three ids are set independently,
     * and nothing in this class ties them together.
     */
    private String userQAId;
    /**
     * 导师回复的问题
     */
    private List<UserQAMentorAnswerVOListEntity> userQAMentorAnswerVOList;
    private String userQAQuestionContent;
    private String userQAQuestionContentId;

    public String getCreated() {
        return created;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQuestionAbstract() {
        return questionAbstract;
    }

    public String getQuestionChain() {
        return questionChain;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserQAId() {
        return userQAId;
    }

    public List<UserQAMentorAnswerVOListEntity> getUserQAMentorAnswerVOList() {
        return userQAMentorAnswerVOList;
    }

    public String getUserQAQuestionContent() {
        return userQAQuestionContent;
    }

    public String getUserQAQuestionContentId() {
        return userQAQuestionContentId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQuestionAbstract(String questionAbstract) {
        this.questionAbstract = questionAbstract;
    }

    public void setQuestionChain(String questionChain) {
        this.questionChain = questionChain;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserQAId(String userQAId) {
        this.userQAId = userQAId;
    }

    public void setUserQAMentorAnswerVOList(List<UserQAMentorAnswerVOListEntity> userQAMentorAnswerVOList) {
        this.userQAMentorAnswerVOList = userQAMentorAnswerVOList;
    }

    public void setUserQAQuestionContent(String userQAQuestionContent) {
        this.userQAQuestionContent = userQAQuestionContent;
    }

    public void setUserQAQuestionContentId(String userQAQuestionContentId) {
        this.userQAQuestionContentId = userQAQuestionContentId;
    }

    /**
     * One mentor answer; a question with no answers can hold a null or empty list, and neither
     * case gets special handling here.
     */
    public static class UserQAMentorAnswerVOListEntity {
        private String answerContent;
        /**
         * A string time, like created on the outer class.
         */
        private String updated;

        public String getAnswerContent() {
            return answerContent;
        }

        public String getUpdated() {
            return updated;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
