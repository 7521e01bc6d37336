/*
 * Wraps a DataEntity together with a message string and an integer status code. The nested
 * DataEntity describes one atlas item by its own id, the id of its atlas, a URL and a title. It
 * also holds nextAtlasItemId, the id of the item that follows, but it has no field for a previous
 * item.
 */
package com.cyvoto.dhjk.model;

public class AtlasItemDetail {

	/**
	 * msg : success
	 * statusCode : 200
	 */

	private DataEntity data;
	private String msg;
	private int statusCode;

	public DataEntity getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public static class DataEntity {
		/**
		 * atlasItemId : A1683EA20697FEBF90A2593564137877HG9ANA7R
		 * atlasId : 54EC284BFEF6F16C63C6634421111832598C0O90
		 * title : 正常超声影像
		 * nextAtlasItemId : 80AC5BD09620D267895CC0232421F61AH2903X28
		 */
		private String atlasItemId;
		private String atlasId;
		/**
		 * Not present in the sample above, so it stays null unless setUrl is called.
		 */
		private String url;
		private String title;
		private String nextAtlasItemId;

		public String getAtlasItemId() {
			return atlasItemId;
		}

		public String getAtlasId() {
			return atlasId;
		}

		public String getUrl() {
			return url;
		}

		public String getTitle() {
			return title;
		}

		public String getNextAtlasItemId() {
			return nextAtlasItemId;
		}

		public void setAtlasItemId(String atlasItemId) {
			this.atlasItemId = atlasItemId;
		}

		public void setAtlasId(String atlasId) {
			this.atlasId = atlasId;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setNextAtlasItemId(String nextAtlasItemId) {
			this.nextAtlasItemId = nextAtlasItemId;
		}
	}
}
