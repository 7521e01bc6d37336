/*
 * Pairs a book id with an item id through plain getters and setters; both are null until set.
 */
package com.cyvoto.dhjk.model;

public class ContrastItemJsModel {
    private String bookId;
    private String itemId;

    public String getBookId() {
        return bookId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
