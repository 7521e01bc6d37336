/*
 * Holds a status code, a message and a list of DataEntity books. Each book has an id, a name and a
 * list of ItemsEntity entries, each carrying content, an item id and a mandatory flag. The data
 * forms two levels of lists: books, then the items within each book.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class StatusSearchListResultModel {

    /**
     * Null until set. Code looping over books and then over getItems() must check both lists,
     * since each defaults to null rather than to an empty list.
     */
    private List<DataEntity> data;
    private String msg;
    private int statusCode;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class DataEntity {

        private String bookId;
        private String bookName;
        private List<ItemsEntity> items;

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private String content;
            private String itemId;
            /**
             * Defaults to false, so an item whose flag was never set reads as not mandatory.
             */
            private boolean mandatory;

            public void setContent(String content) {
                this.content = content;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setMandatory(boolean mandatory) {
                this.mandatory = mandatory;
            }

            public String getContent() {
                return content;
            }

            public String getItemId() {
                return itemId;
            }

            public boolean isMandatory() {
                return mandatory;
            }
        }
    }
}
