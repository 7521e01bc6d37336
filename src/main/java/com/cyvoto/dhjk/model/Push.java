/*
 * Keeps a title and a description. isValid is true only when both are non-null, and clearMessage
 * nulls both so that isValid turns false. Empty strings still count as valid.
 */
package com.cyvoto.dhjk.model;

public class Push {
    private String title;
    private String description;

    public void clearMessage() {
        title = null;
        description = null;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isValid() {
        return title != null && description != null;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
