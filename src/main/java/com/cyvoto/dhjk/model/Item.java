/*
 * Holds one item's content and id, the ids of the next item and of its explanation item, a chapter
 * chain string, and boolean flags for read and trial rights, favourite state, explanation and
 * teaching video presence, and whether the book has mandatory items. Every field is a plain getter
 * and setter pair with no validation.
 */
package com.cyvoto.dhjk.model;

public class Item {
    private boolean bookHasMandatory;
    /**
     * Read and trial rights are separate flags; both default to false, so an item whose flags were
     * never set reports neither.
     */
    private boolean canRead;
    private boolean canTrial;
    private String chapterChain;
    /**
     * Set independently of hasExplain, so this id can be null while hasExplain is true, or set
     * while it is false.
     */
    private String explainItemId;
    private boolean fav;
    private boolean hasExplain;
    private boolean hasTeachingVideo;
    private String itemContent;
    private String itemId;
    private String nextItemId;

    public String getChapterChain() {
        return chapterChain;
    }

    public String getExplainItemId() {
        return explainItemId;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNextItemId() {
        return nextItemId;
    }

    public boolean isBookHasMandatory() {
        return bookHasMandatory;
    }

    public boolean isCanRead() {
        return canRead;
    }

    public boolean isCanTrial() {
        return canTrial;
    }

    public boolean isFav() {
        return fav;
    }

    public boolean isHasExplain() {
        return hasExplain;
    }

    public boolean isHasTeachingVideo() {
        return hasTeachingVideo;
    }

    public void setBookHasMandatory(boolean bookHasMandatory) {
        this.bookHasMandatory = bookHasMandatory;
    }

    public void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    public void setCanTrial(boolean canTrial) {
        this.canTrial = canTrial;
    }

    public void setChapterChain(String chapterChain) {
        this.chapterChain = chapterChain;
    }

    public void setExplainItemId(String explainItemId) {
        this.explainItemId = explainItemId;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public void setHasExplain(boolean hasExplain) {
        this.hasExplain = hasExplain;
    }

    public void setHasTeachingVideo(boolean hasTeachingVideo) {
        this.hasTeachingVideo = hasTeachingVideo;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setNextItemId(String nextItemId) {
        this.nextItemId = nextItemId;
    }
}
