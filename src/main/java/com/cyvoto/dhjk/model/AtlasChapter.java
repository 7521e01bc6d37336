/*
 * Makes an atlas chapter a tree node whose getChildren returns the stored nodeList itself, or null
 * when it is unset.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

/**
 * 图谱章节
 */

public class AtlasChapter extends Chapter {
	private List<AtlasChapter> nodeList;

	@Override
	public List<? extends IChapter> getChildren() {
		return nodeList;
	}

	public List<AtlasChapter> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<AtlasChapter> nodeList) {
		this.nodeList = nodeList;
	}
}
