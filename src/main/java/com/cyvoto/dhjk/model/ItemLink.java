/*
 * Links an item to its book by id and name, with a short abstract; equality and hashing use only
 * itemId, so two links to the same item from different books are equal.
 */
package com.cyvoto.dhjk.model;

public class ItemLink {
    private String bookId;
    private String bookName;
    private String itemAbstract;
    private String itemId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ItemLink.class != o.getClass()) {
            return false;
        }
        ItemLink itemLink = (ItemLink) o;
        // Throws NullPointerException when this link's itemId is null; a null itemId on the other
        // link only gives false.
        return this.getItemId().equals(itemLink.getItemId());
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getItemAbstract() {
        return itemAbstract;
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public int hashCode() {
        // Hashes itemId alone, matching equals, so set and map lookups ignore the book and the
        // abstract.
        return this.getItemId().hashCode();
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setItemAbstract(String itemAbstract) {
        this.itemAbstract = itemAbstract;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
