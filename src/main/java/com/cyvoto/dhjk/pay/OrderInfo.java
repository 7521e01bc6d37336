/*
 * Implements Order as a plain holder: the constructor takes all seven values and each getter
 * returns its field unchanged.
 */
package com.cyvoto.dhjk.pay;

public class OrderInfo implements Order {
    String orderId;
    String commodityId;
    String name;
    String body;
    String termsOfService;
    /**
     * The price is kept as text exactly as PayFragment builds it from the server's number.
     */
    String price;
    String comment;

    public OrderInfo(String orderId, String commodityId, String name, String body, String termsOfService, String price, String comment) {
        this.orderId = orderId;
        this.commodityId = commodityId;
        this.name = name;
        this.body = body;
        this.termsOfService = termsOfService;
        this.price = price;
        this.comment = comment;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String getCommodityId() {
        return commodityId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getTermsOfService() {
        return termsOfService;
    }

    /**
     * The comment is the only field that changes after construction; PayFragment.pay() overwrites
     * it with the text from the comment box just before paying.
     */
    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }
}
