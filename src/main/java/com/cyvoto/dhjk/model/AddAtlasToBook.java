/*
 * Carries a single atlas item id through a plain getter and setter pair.
 */
package com.cyvoto.dhjk.model;

/**
 * 添加图谱条目到目录的请求参数
 */

public class AddAtlasToBook {
	private String atlasItemId;

	public String getAtlasItemId() {
		return atlasItemId;
	}

	public void setAtlasItemId(String atlasItemId) {
		this.atlasItemId = atlasItemId;
	}
}
