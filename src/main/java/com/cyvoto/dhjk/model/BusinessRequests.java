/*
 * Holds a list of business ids together with a chat group id, a contact string and a note.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

/**
 * 添加名片到人脉圈
 */

public class BusinessRequests {
	/**
	 * Null until set, and the setter stores the caller's list itself without copying it.
	 */
	private List<String> businessIdList;
	private String chatGroupId;
	private String contact;
	/**
	 * note and contact are free text with no length check.
	 */
	private String note;
	
	public List<String> getBusinessIdList() {
		return businessIdList;
	}
	
	public String getChatGroupId() {
		return chatGroupId;
	}
	
	public String getContact() {
		return contact;
	}
	
	public String getNote() {
		return note;
	}
	
	public void setBusinessIdList(List<String> businessIdList) {
		this.businessIdList = businessIdList;
	}
	
	public void setChatGroupId(String chatGroupId) {
		this.chatGroupId = chatGroupId;
	}
	
	public void setContact(String contact) {
		this.contact = contact;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
}
