/*
 * Collects eleven free-text fields about an applicant, each stored and returned unchanged by its
 * own getter and setter. There is no validation, trimming or default, so every field stays null
 * until it is set.
 */
package com.cyvoto.dhjk.model;

public class ApplyExpert {

	/**
	 * books : string
	 * degree : 0
	 * introduction : string
	 * major : string
	 * monographs : string
	 * phone : string
	 * province : string
	 * qualifications : string
	 * rank : string
	 * realName : string
	 * shortIntroduction : string
	 */

	private String books;
	/**
	 * Typed as String even though the sample above lists 0, so a numeric degree has to be supplied
	 * as text.
	 */
	private String degree;
	private String introduction;
	private String major;
	private String monographs;
	/**
	 * Kept as a plain String with no format check, so leading zeros or a plus sign survive
	 * unchanged.
	 */
	private String phone;
	private String province;
	private String qualifications;
	private String rank;
	private String realName;
	/**
	 * Independent of introduction, so setting one leaves the other untouched.
	 */
	private String shortIntroduction;

	public String getBooks() {
		return books;
	}

	public String getDegree() {
		return degree;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getMajor() {
		return major;
	}

	public String getMonographs() {
		return monographs;
	}

	public String getPhone() {
		return phone;
	}

	public String getProvince() {
		return province;
	}

	public String getQualifications() {
		return qualifications;
	}

	public String getRank() {
		return rank;
	}

	public String getRealName() {
		return realName;
	}

	public String getShortIntroduction() {
		return shortIntroduction;
	}

	public void setBooks(String books) {
		this.books = books;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setMonographs(String monographs) {
		this.monographs = monographs;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQualifications(String qualifications) {
		this.qualifications = qualifications;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setShortIntroduction(String shortIntroduction) {
		this.shortIntroduction = shortIntroduction;
	}
}
