/*
 * Wraps a list of DataEntity entries together with a message and an integer status code. Each
 * entry describes one shared result by submitter, avatar, project name, description, price, a
 * result id and a canUse flag. Price is kept as text rather than as a number. Every field is set
 * and read with no checks, so the list and any of the strings may be null.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class CalculateSharedModel {

	/**
	 * msg : string
	 * data : [{"submitter":"string","description":"string","projectName":"string","price":"string","avatar":"string","resultId":"string","canUse":true}]
	 * statusCode : 0
	 */

	private String msg;
	private int statusCode;
	/**
	 * A list rather than a single object, unlike the other wrappers here, and it is null, not
	 * empty, until setData is called.
	 */
	private List<DataEntity> data;

	public String getMsg() {
		return msg;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * submitter : string
		 * description : string
		 * projectName : string
		 * price : string
		 * avatar : string
		 * resultId : string
		 * canUse : true
		 */

		private String submitter;
		private String description;
		private String projectName;
		private String price;
		private String avatar;
		private String resultId;
		/**
		 * A primitive boolean, so it reads false until it is set.
		 */
		private boolean canUse;

		public String getSubmitter() {
			return submitter;
		}

		public String getDescription() {
			return description;
		}

		public String getProjectName() {
			return projectName;
		}

		public String getPrice() {
			return price;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getResultId() {
			return resultId;
		}

		public boolean isCanUse() {
			return canUse;
		}

		public void setSubmitter(String submitter) {
			this.submitter = submitter;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setResultId(String resultId) {
			this.resultId = resultId;
		}

		public void setCanUse(boolean canUse) {
			this.canUse = canUse;
		}
	}
}
