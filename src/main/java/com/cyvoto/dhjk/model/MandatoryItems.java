/*
 * Groups a list of MandatoryItem entries with an allMandatory flag; the list is kept as the given
 * reference and is null until set.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class MandatoryItems {

    private List<MandatoryItem> mandatoryItemChapterAndContent;
    private boolean allMandatory;

    public List<MandatoryItem> getMandatoryItemChapterAndContent() {
        return mandatoryItemChapterAndContent;
    }

    public boolean isAllMandatory() {
        return allMandatory;
    }

    public void setAllMandatory(boolean allMandatory) {
        this.allMandatory = allMandatory;
    }

    public void setMandatoryItemChapterAndContent(List<MandatoryItem> mandatoryItemChapterAndContent) {
        this.mandatoryItemChapterAndContent = mandatoryItemChapterAndContent;
    }
}
