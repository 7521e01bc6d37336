/*
 * Holds one user's question, its content, the expert's username, a price range and an order id,
 * all as strings in a Serializable class so the object can be written with Java serialization.
 */
package com.cyvoto.dhjk.model;

import java.io.Serializable;

/**
 * 用户的问题。
 */
public class UserQuestion implements Serializable {

    private String content;

    private String expertUsername;

    /**
     * Prices are strings, so nothing here parses them or checks that minPrice is at most maxPrice;
     * e.g. "20" and "5" are stored as given.
     */
    private String maxPrice;

    private String minPrice;

    private String orderId;

    public String getContent() {
        return content;
    }

    public String getExpertUsername() {
        return expertUsername;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpertUsername(String expertUsername) {
        this.expertUsername = expertUsername;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
