/*
 * Holds a book id, an item id and a messageChain string, each read and written without checks.
 */
package com.cyvoto.dhjk.model;

public class ChatItemBean {
	private String bookId;
	private String itemId;
	/**
	 * Kept as one String; nothing here splits it into separate messages.
	 */
	private String messageChain;
	public String getBookId() {
		return bookId;
	}
	
	public String getItemId() {
		return itemId;
	}
	
	public String getMessageChain() {
		return messageChain;
	}
	
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public void setMessageChain(String messageChain) {
		this.messageChain = messageChain;
	}
}
