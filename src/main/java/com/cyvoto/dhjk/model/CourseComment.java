/*
 * Holds a comment's content, a long created value and identity strings for both the sender and the
 * user the comment is addressed to. Each field has plain accessors.
 */
package com.cyvoto.dhjk.model;

public class CourseComment {
	private String fromUsername;
	private String fromUserNickname;
	private String fromUserAvatar;
	/**
	 * The addressed user has only a user name and a nickname, with no avatar field, unlike the
	 * sender.
	 */
	private String toUsername;
	private String toUserNickname;
	private String content;
	/**
	 * A long stored as given, with no unit or epoch fixed here; it is 0 until set.
	 */
	private long created;
	
	public String getContent() {
		return content;
	}
	
	public long getCreated() {
		return created;
	}
	
	public String getFromUserAvatar() {
		return fromUserAvatar;
	}
	
	public String getFromUserNickname() {
		return fromUserNickname;
	}
	
	public String getFromUsername() {
		return fromUsername;
	}
	
	public String getToUserNickname() {
		return toUserNickname;
	}
	
	public String getToUsername() {
		return toUsername;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setCreated(long created) {
		this.created = created;
	}
	
	public void setFromUserAvatar(String fromUserAvatar) {
		this.fromUserAvatar = fromUserAvatar;
	}
	
	public void setFromUserNickname(String fromUserNickname) {
		this.fromUserNickname = fromUserNickname;
	}
	
	public void setFromUsername(String fromUsername) {
		this.fromUsername = fromUsername;
	}
	
	public void setToUserNickname(String toUserNickname) {
		this.toUserNickname = toUserNickname;
	}
	
	public void setToUsername(String toUsername) {
		this.toUsername = toUsername;
	}
}
