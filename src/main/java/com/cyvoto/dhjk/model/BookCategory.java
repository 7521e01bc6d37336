/*
 * Groups a list of Overview objects under a category name and a book id.
 */
package com.cyvoto.dhjk.model;

import java.util.ArrayList;
import java.util.List;

public class BookCategory {
	private String categoryName;
	private String bookId;
	/**
	 * Starts as an empty ArrayList, so getOverviews returns non-null unless setOverviews is given
	 * null.
	 */
	private List<Overview> overviews = new ArrayList<>();
	
	public String getBookId() {
		return bookId;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public List<Overview> getOverviews() {
		return overviews;
	}
	
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	public void setOverviews(List<Overview> overviews) {
		this.overviews = overviews;
	}
}
