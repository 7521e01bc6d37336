/*
 * Pairs a Chapter with two access flags, canRead and canTrial, which are both false until set.
 */
package com.cyvoto.dhjk.model;

/**
 * 当前章节资源
 */
public class BookChapter {
	
	private Chapter catalogue;
	/**
	 * The two flags are set independently, and nothing here stops both being true or both being
	 * false.
	 */
	private boolean canRead;
	private boolean canTrial;
	
	public Chapter getCatalogue() {
		return catalogue;
	}
	
	public boolean isCanRead() {
		return canRead;
	}
	
	public boolean isCanTrial() {
		return canTrial;
	}
	
	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}
	
	public void setCanTrial(boolean canTrial) {
		this.canTrial = canTrial;
	}
	
	public void setCatalogue(Chapter catalogue) {
		this.catalogue = catalogue;
	}
}
