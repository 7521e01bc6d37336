/*
 * Wraps a DataEntity together with a message and an integer status code. The DataEntity carries a
 * total count and a list of CodeListEntity entries. Each entry has a code, an id, a state, two
 * double amounts and a long expiry. total is stored separately from codeList, so nothing here
 * keeps it equal to the list size.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class CouponsListModel {

	/**
	 * msg : success
	 * data : {"codeList":[{"returnValue":0,"code":"10315384","deductionValue":1,"expiredDate":1503735155736,"id":"41","state":1}],"total":1}
	 * statusCode : 200
	 */

	private String msg;
	private DataEntity data;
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
		 * codeList : [{"returnValue":0,"code":"10315384","deductionValue":1,"expiredDate":1503735155736,"id":"41","state":1}]
		 * total : 1
		 */

		private int total;
		private List<CodeListEntity> codeList;

		public int getTotal() {
			return total;
		}

		public List<CodeListEntity> getCodeList() {
			return codeList;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public void setCodeList(List<CodeListEntity> codeList) {
			this.codeList = codeList;
		}

		public static class CodeListEntity {
			/**
			 * returnValue : 0
			 * code : 10315384
			 * deductionValue : 1
			 * expiredDate : 1503735155736
			 * id : 41
			 * state : 1
			 */

			private double returnValue;
			/**
			 * code and id are Strings even where the sample values are all digits, so leading
			 * zeros are kept.
			 */
			private String code;
			private double deductionValue;
			/**
			 * A long, because the sample value above exceeds the int range.
			 */
			private long expiredDate;
			private String id;
			/**
			 * A plain int with no named constants here, so its meaning depends on whoever set it.
			 */
			private int state;

			public double getReturnValue() {
				return returnValue;
			}

			public String getCode() {
				return code;
			}

			public double getDeductionValue() {
				return deductionValue;
			}

			public long getExpiredDate() {
				return expiredDate;
			}

			public String getId() {
				return id;
			}

			public int getState() {
				return state;
			}

			public void setReturnValue(double returnValue) {
				this.returnValue = returnValue;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setDeductionValue(double deductionValue) {
				this.deductionValue = deductionValue;
			}

			public void setExpiredDate(long expiredDate) {
				this.expiredDate = expiredDate;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setState(int state) {
				this.state = state;
			}
		}
	}
}
