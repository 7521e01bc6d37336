/*
 * Wraps a DataEntity that holds a boolean calcDoc and a result string, alongside a message and an
 * integer status code.
 */
package com.cyvoto.dhjk.model;

public class CalculateResultModel {

	/**
	 * msg : success
	 * data : {"calcDoc":true,"result":"BMI：25.35"}
	 * statusCode : 201
	 */

	private String msg;
	private DataEntity data;
	/**
	 * A plain int with no fixed value; note that the sample above carries 201 rather than 200.
	 */
	private int statusCode;

	public String getMsg() {
		return msg;
	}

	public DataEntity getData() {
		return data;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public static class DataEntity {
		/**
		 * calcDoc : true
		 * result : BMI：25.35
		 */

		private boolean calcDoc;
		/**
		 * Kept as formatted text such as the sample above, and the class parses no number out of
		 * it.
		 */
		private String result;

		public boolean isCalcDoc() {
			return calcDoc;
		}

		public String getResult() {
			return result;
		}

		public void setCalcDoc(boolean calcDoc) {
			this.calcDoc = calcDoc;
		}

		public void setResult(String result) {
			this.result = result;
		}
	}
}
