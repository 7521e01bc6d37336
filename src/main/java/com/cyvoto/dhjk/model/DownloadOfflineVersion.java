/*
 * Pairs an integer status code with a list of strings; the setter stores the given list reference,
 * so later changes to that list show through the getter.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class DownloadOfflineVersion {

    private List<String> data;
    private int statusCode;

    public List<String> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
