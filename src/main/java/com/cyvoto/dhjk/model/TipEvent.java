/*
 * Carries either a book-and-item pair or a question id; each constructor leaves the other fields
 * null.
 */
package com.cyvoto.dhjk.model;

public class TipEvent {


    public String bookId;
    public String itemId;
    public String questionId;

    public TipEvent(String bookId, String itemId) {
        this.bookId = bookId;
        this.itemId = itemId;
    }

    public TipEvent(String questionId) {
        this.questionId = questionId;
    }
}
