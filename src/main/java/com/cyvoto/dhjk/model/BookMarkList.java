/*
 * Forms a tree of nodes, each with an id, text, an int type, a parent link and a child list.
 * Equality and hashing use id, type and the parent chain but ignore text and children. Two nodes
 * therefore match only when they have the same exact class and all their ancestors match too.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class BookMarkList {
	private String id;
	private String text;
	private int type=0;
	private BookMarkList parent;
	private List<BookMarkList> children;
	
	public List<BookMarkList> getChildren() {
		return children;
	}
	
	public String getId() {
		return id;
	}
	
	public BookMarkList getParent() {
		return parent;
	}
	
	public String getText() {
		return text;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * True only when the child list is both non-null and non-empty.
	 */
	public boolean hasChildren(){
		return getChildren()!=null&&getChildren().size()>0;
	}

	public void setChildren(List<BookMarkList> children) {
		this.children = children;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setParent(BookMarkList parent) {
		this.parent = parent;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object obj) {
		if(this==obj){
			return true;
		}
		if(obj==null || BookMarkList.class!=obj.getClass()){
			return false;
		}
		BookMarkList o = (BookMarkList) obj;
		// Requires a non-null id on this node, and compares parents recursively up to the root.
		return  (this.getType() == o.getType()) && (this.getId().equals(o.getId()))
				&& (this.getParent() == null?o.getParent()==null:this.getParent().equals(o.getParent()));
	}
	
	@Override
	public int hashCode() {
		// Mirrors equals by combining id, then type, then the parent's hash with factor 31, so
		// equal nodes hash alike.
		int result = getId().hashCode();
		result = 31 * result + getType();
		result = 31 * result + (getParent() != null ? getParent().hashCode() : 0);
		return result;
	}
}
