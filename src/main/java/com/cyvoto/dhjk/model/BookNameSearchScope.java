/*
 * Holds a list of atlas ids, a list of book ids and an int type. Both lists are null until they
 * are set.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

/**
 * 书名搜索范围
 */

public class BookNameSearchScope {
	private List<String> atlasIdList;
	private List<String> bookIdList;
	/**
	 * A plain int with no range check, defaulting to 0.
	 */
	private int type;
	
	public List<String> getAtlasIdList() {
		return atlasIdList;
	}
	
	public List<String> getBookIdList() {
		return bookIdList;
	}
	
	public int getType() {
		return type;
	}
	
	public void setAtlasIdList(List<String> atlasIdList) {
		this.atlasIdList = atlasIdList;
	}
	
	public void setBookIdList(List<String> bookIdList) {
		this.bookIdList = bookIdList;
	}
	
	public void setType(int type) {
		this.type = type;
	}
}
