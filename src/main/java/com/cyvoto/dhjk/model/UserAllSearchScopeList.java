/*
 * Despite the name, holds a single search scope rather than a collection: a string id, an int type
 * and a display name, each with plain accessors and no checks.
 */
package com.cyvoto.dhjk.model;

public class UserAllSearchScopeList {

    private String searchScopeId;
    private int searchScopeType;
    private String searchScopeName;

    public String getSearchScopeId() {
        return searchScopeId;
    }

    public String getSearchScopeName() {
        return searchScopeName;
    }

    public int getSearchScopeType() {
        return searchScopeType;
    }

    public void setSearchScopeId(String searchScopeId) {
        this.searchScopeId = searchScopeId;
    }

    public void setSearchScopeName(String searchScopeName) {
        this.searchScopeName = searchScopeName;
    }

    public void setSearchScopeType(int searchScopeType) {
        this.searchScopeType = searchScopeType;
    }
}
