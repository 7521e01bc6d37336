/*
 * Holds one record's text and metadata: chapter labels, body content, creation and update times as
 * longs, flags for mandatory and standard, and ids that point to a related explanation, the next
 * item and the parent item. Each field has a plain getter and setter with no checks, so any value,
 * including a null string, is stored as given.
 */
package com.cyvoto.dhjk.model;

public class Detail {
    private String chapter;
    private String chapterChain;
    private String content;
    /**
     * Stored as a long whose unit this class does not fix; it stays 0 until set.
     */
    private long created;
    /**
     * 相关的名词解释id
     */
    private String explainId;
    private String id;
    private boolean mandatory;
    /**
     * Holds only an id, not the item itself, so the following record has to be looked up
     * separately; it is null until set.
     */
    private String nextItemId;
    /**
     * 所属的父级项目id
     */
    private String parentItemId;
    /**
     * Defaults to false, as mandatory does, until its setter is called.
     */
    private boolean standard;
    private String tableTitle;
    private String title;
    /**
     * Paired with created; both stay 0 until set, so a 0 here can mean the value was never set.
     */
    private long updated;

    public String getChapter() {
        return chapter;
    }

    public String getChapterChain() {
        return chapterChain;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getExplainId() {
        return explainId;
    }

    public String getId() {
        return id;
    }

    public String getNextItemId() {
        return nextItemId;
    }

    public String getParentItemId() {
        return parentItemId;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdated() {
        return updated;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapterChain(String chapterChain) {
        this.chapterChain = chapterChain;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setExplainId(String explainId) {
        this.explainId = explainId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setNextItemId(String nextItemId) {
        this.nextItemId = nextItemId;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
