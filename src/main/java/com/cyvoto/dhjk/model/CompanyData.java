/*
 * Holds seven text fields about a company plus a boolean hasJob, each stored and returned
 * unchanged with no validation. The strings stay null and hasJob stays false until they are set.
 */
package com.cyvoto.dhjk.model;

/**
 * 企业公众号有招聘信息时的数据实体
 */

public class CompanyData {
	private String companyId;
	/**
	 * Home page and avatar path are plain strings, and nothing here checks that they form a usable
	 * address or path.
	 */
	private String companyHomePage;
	private String companyAvatarPath;
	private String companyDescription;
	private String companyName;
	private String companyAddress;
	/**
	 * Free text with no format check.
	 */
	private String companyPhone;
	/**
	 * A primitive boolean read through isHasJob, the bean-style name derived from the field.
	 */
	private boolean hasJob;
	
	public String getCompanyAddress() {
		return companyAddress;
	}
	
	public String getCompanyAvatarPath() {
		return companyAvatarPath;
	}
	
	public String getCompanyDescription() {
		return companyDescription;
	}
	
	public String getCompanyHomePage() {
		return companyHomePage;
	}
	
	public String getCompanyId() {
		return companyId;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public String getCompanyPhone() {
		return companyPhone;
	}
	
	public boolean isHasJob() {
		return hasJob;
	}
	
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	
	public void setCompanyAvatarPath(String companyAvatarPath) {
		this.companyAvatarPath = companyAvatarPath;
	}
	
	public void setCompanyDescription(String companyDescription) {
		this.companyDescription = companyDescription;
	}
	
	public void setCompanyHomePage(String companyHomePage) {
		this.companyHomePage = companyHomePage;
	}
	
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}
	
	public void setHasJob(boolean hasJob) {
		this.hasJob = hasJob;
	}
}
