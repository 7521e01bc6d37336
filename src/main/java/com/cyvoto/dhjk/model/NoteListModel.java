/*
 * Groups the notes of one book under the book's id and name; each note holds its content, chapter,
 * item id and a reference to a NoteListModel.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class NoteListModel {

    private String bookId;
    private String bookName;

    /**
     * Kept as the given list reference, so adding to that list changes this model's notes.
     */
    private List<NotesEntity> notes;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<NotesEntity> getNotes() {
        return notes;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setNotes(List<NotesEntity> notes) {
        this.notes = notes;
    }

    public static class NotesEntity {
        private String content;
        private String itemChapter;
        private String itemId;
        /**
         * setNotes does not fill this in; each note needs its own setParent call, or getParent
         * returns null.
         */
        private NoteListModel parent;

        public String getContent() {
            return content;
        }

        public String getItemChapter() {
            return itemChapter;
        }

        public String getItemId() {
            return itemId;
        }

        public NoteListModel getParent() {
            return parent;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItemChapter(String itemChapter) {
            this.itemChapter = itemChapter;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setParent(NoteListModel parent) {
            this.parent = parent;
        }
    }
}
