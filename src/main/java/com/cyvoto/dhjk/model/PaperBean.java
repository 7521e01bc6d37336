/*
 * Extends AbstractPaperBean with flags, a day count and two child lists, which lets papers nest.
 * children holds further PaperBean objects that may have children of their own, while subChildren
 * holds SubPaperBean entries. Every accessor only stores or returns a field.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class PaperBean extends AbstractPaperBean {

    private boolean hasIntroduction;//是否有简介
    private boolean hasPuzzleList;//是否有题单
    /**
     * Null until set. A walk over this tree must stop on a null or empty list, since nothing here
     * limits the nesting depth.
     */
    private List<PaperBean> children;
    private List<SubPaperBean> subChildren;
    /**
     * Stored as given with no range check, so 0 or a negative count passes through unchanged.
     */
    private int daysToExam;// 距考试的天数
    private boolean hasNewQuestion;//是否有新提问
    private boolean hasNewAnswer;//是否有新回答
    /**
     * hasMentor and mentor are separate flags with their own accessors; setting one leaves the
     * other unchanged.
     */
    private boolean hasMentor; //知识导师
    private boolean mentor; //知识导师


    public boolean isHasIntroduction() {
        return hasIntroduction;
    }

    public void setHasIntroduction(boolean hasIntroduction) {
        this.hasIntroduction = hasIntroduction;
    }

    public boolean isHasPuzzleList() {
        return hasPuzzleList;
    }

    public void setHasPuzzleList(boolean hasPuzzleList) {
        this.hasPuzzleList = hasPuzzleList;
    }

    public List<PaperBean> getChildren() {
        return children;
    }

    public void setChildren(List<PaperBean> children) {
        this.children = children;
    }

    public List<SubPaperBean> getSubChildren() {
        return subChildren;
    }

    public void setSubChildren(List<SubPaperBean> subChildren) {
        this.subChildren = subChildren;
    }

    public int getDaysToExam() {
        return daysToExam;
    }

    public void setDaysToExam(int daysToExam) {
        this.daysToExam = daysToExam;
    }

    public boolean isHasNewQuestion() {
        return hasNewQuestion;
    }

    public void setHasNewQuestion(boolean hasNewQuestion) {
        this.hasNewQuestion = hasNewQuestion;
    }

    public boolean isHasNewAnswer() {
        return hasNewAnswer;
    }

    public void setHasNewAnswer(boolean hasNewAnswer) {
        this.hasNewAnswer = hasNewAnswer;
    }

    public boolean isHasMentor() {
        return hasMentor;
    }

    public void setHasMentor(boolean hasMentor) {
        this.hasMentor = hasMentor;
    }

    public boolean isMentor() {
        return mentor;
    }

    public void setMentor(boolean mentor) {
        this.mentor = mentor;
    }
}
