/*
 * Points to one item inside a book by bookId and itemId, with an int booktype and display text.
 */
package com.cyvoto.dhjk.model;

public class BookLinkItem {
	private String bookId;
	private String itemId;
	/**
	 * Named booktype in lower case, so its accessors are getBooktype and setBooktype.
	 */
	private int booktype;
	private String text;

	public String getBookId() {
		return bookId;
	}

	public int getBooktype() {
		return booktype;
	}

	public String getItemId() {
		return itemId;
	}

	public String getText() {
		return text;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public void setBooktype(int booktype) {
		this.booktype = booktype;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setText(String text) {
		this.text = text;
	}
}
