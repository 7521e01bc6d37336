/*
 * Describes an order handed to a PaymentMethod: fixed ids, texts and a price, all as strings, plus
 * a comment that can be set later.
 */
package com.cyvoto.dhjk.pay;

public interface Order {

    /**
     * 订单原始id
     */
    String getOrderId();

    /**
     * 商品原始id
     */
    String getCommodityId();

    /**
     * 订单标题
     */
    String getName();

    /**
     * 订单使用说明
     */
    String getBody();

    /**
     * 服务条款
     */
    String getTermsOfService();

    String getPrice();

    void setComment(String comment);

    String getComment();

}
