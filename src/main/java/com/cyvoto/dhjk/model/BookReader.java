/*
 * Bundles a book id, an item id, a token and an int type.
 */
package com.cyvoto.dhjk.model;

public class BookReader {
	private int type;
	private String bookId;
	private String itemId;
	private String token;
	
	/**
	 * Leaves every field unset, with type at 0.
	 */
	public BookReader(){
	
	}
	
	/**
	 * Sets three fields, but type is not a parameter and stays 0 until setType is called.
	 */
	public BookReader(String bookId, String itemId, String token) {
		this.bookId = bookId;
		this.itemId = itemId;
		this.token = token;
	}
	
	public String getBookId() {
		return bookId;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public String getToken() {
		return token;
	}
	
	public int getType() {
		return type;
	}
	
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	
}
