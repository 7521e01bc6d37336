/*
 * Holds one atlas item as seven independent fields: six strings and an int type. Each has a plain
 * getter and setter with no validation.
 */
package com.cyvoto.dhjk.model;

public class AtlasItem {
	private String atlasItemId;
	private String atlasItemTitle;
	private String content;
	/**
	 * Kept apart from atlasItemId, so setting one never changes the other.
	 */
	private String itemId;
	/**
	 * supProId and supProName are stored separately, so keeping them consistent is up to the
	 * caller.
	 */
	private String supProId;
	private String supProName;
	/**
	 * Defaults to 0 until setType is called.
	 */
	private int type;



	public String getAtlasItemId() {
		return atlasItemId;
	}

	public String getAtlasItemTitle() {
		return atlasItemTitle;
	}

	public String getContent() {
		return content;
	}

	public String getItemId() {
		return itemId;
	}

	public String getSupProId() {
		return supProId;
	}

	public String getSupProName() {
		return supProName;
	}

	public int getType() {
		return type;
	}

	public void setAtlasItemId(String atlasItemId) {
		this.atlasItemId = atlasItemId;
	}

	public void setAtlasItemTitle(String atlasItemTitle) {
		this.atlasItemTitle = atlasItemTitle;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setSupProId(String supProId) {
		this.supProId = supProId;
	}

	public void setSupProName(String supProName) {
		this.supProName = supProName;
	}

	public void setType(int type) {
		this.type = type;
	}

}
