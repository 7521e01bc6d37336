/*
 * Extends AbstractPaperBean with three int fields, seqNum, status and total, each stored and
 * returned unchanged and 0 until set.
 */
package com.cyvoto.dhjk.model;

public class SubPaperBean extends AbstractPaperBean{

	private int seqNum;
	
	private int status;
    
    private int total;

	public int getSeqNum() {
		return seqNum;
	}

	public int getStatus() {
		return status;
	}

	public int getTotal() {
		return total;
	}

	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
