/*
 * Holds one course as six strings, two int counts and three booleans named free, paid and
 * paidInApp. Each field is set and read with no cross-checks between them.
 */
package com.cyvoto.dhjk.model;

/**
 * 套课数据实体
 */

public class Course {
	private String courseId;
	private String name;
	private String teacher;
	private String schedule;
	private String address;
	private String avatar;
	/**
	 * The three flags are set independently, so a course can read as free and paid at the same
	 * time.
	 */
	private boolean free;
	private boolean paid;
	private boolean paidInApp;
	/**
	 * The counts are ints set directly; nothing here increments them or rejects negative values.
	 */
	private int viewCount;
	private int commentCount;
	
	public String getAddress() {
		return address;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public int getCommentCount() {
		return commentCount;
	}
	
	public String getCourseId() {
		return courseId;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the same field as isPaid, so the flag has both a get-style and an is-style accessor.
	 */
	public boolean getPaid(){
		return paid;
	}
	
	public String getSchedule() {
		return schedule;
	}
	
	public String getTeacher() {
		return teacher;
	}
	
	public int getViewCount() {
		return viewCount;
	}
	
	public boolean isFree() {
		return free;
	}
	
	public boolean isPaid() {
		return paid;
	}
	
	public boolean isPaidInApp() {
		return paidInApp;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	
	public void setFree(boolean free) {
		this.free = free;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
	
	public void setPaidInApp(boolean paidInApp) {
		this.paidInApp = paidInApp;
	}
	
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
	
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
}
