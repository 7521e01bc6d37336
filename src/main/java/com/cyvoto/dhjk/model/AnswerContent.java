/*
 * Wraps a DataEntity payload together with a message string and an integer status code, each read
 * and written through plain accessors with no checks. The nested DataEntity holds an int type, a
 * text content, a list of image URL strings and a list of BookLinkItem entries. Nothing here ties
 * which of these are filled to the type value, so callers must null-check the content and both
 * lists themselves.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class AnswerContent {

    /**
     * msg : success
     * statusCode : 200
     */

    private DataEntity data;
    private String msg;
    private int statusCode;

    /**
     * Returns null until setData is called; no default object is created.
     */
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
         * type : 2
         * itemList : [{"bookId":"7ACBF820CD267BBAB3FCC345591C046A9VP730I4","itemId":"96D828D44B33C6492E515E7249DE9708N5YZZ06Q","booktype":7,"text":"正常食管"},{"bookId":"COC520D82D263E74DB580E7254430F2A9CK6V0ZW","itemId":"A63C175A3286BDBC3AC8A4A4132FD6AB230Z7O5E","booktype":9,"text":"正常超声影像"}]
         */

        private int type;
        private String content;
        private List<String> imgUrlList;
        /**
         * Each element is a BookLinkItem carrying a book id, an item id, a book type and display
         * text.
         */
        private List<BookLinkItem> itemList;

        public String getContent() {
            return content;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public List<BookLinkItem> getItemList() {
            return itemList;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }

        public void setItemList(List<BookLinkItem> itemList) {
            this.itemList = itemList;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
