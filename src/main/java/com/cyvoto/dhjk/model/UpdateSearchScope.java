/*
 * Describes a search scope that can hold one book id and category id, a nested list of further
 * UpdateSearchScope objects, and an int type.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class UpdateSearchScope {

    private String bookId;
    private String categoryId;
    /**
     * Self-referential: each entry may itself carry a list, so code that walks it recursively goes
     * as deep as the data does.
     */
    private List<UpdateSearchScope> bookIdAndCategoryIdList;
    private int type;

    public String getBookId() {
        return bookId;
    }

    public List<UpdateSearchScope> getBookIdAndCategoryIdList() {
        return bookIdAndCategoryIdList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getType() {
        return type;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookIdAndCategoryIdList(List<UpdateSearchScope> bookIdAndCategoryIdList) {
        this.bookIdAndCategoryIdList = bookIdAndCategoryIdList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
