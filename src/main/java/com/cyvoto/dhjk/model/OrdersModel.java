/*
 * Holds a status code, a message and one nested DataEntity with order, commodity, price, coin and
 * coupon fields. Both classes are plain mutable holders with no checks. Each setter stores its
 * argument as given and each getter returns it, so any field reads as null, 0 or 0.0 until
 * something sets it.
 */
package com.cyvoto.dhjk.model;

public class OrdersModel {

    /**
     * Stays null until setData is called, so a chained call such as getData().getPrice() throws
     * NullPointerException unless data was set first.
     */
    private DataEntity data;
    private String msg;
    /**
     * Defaults to 0 when never set; nothing in this class decides which codes count as success.
     */
    private int statusCode;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Flat record for one order. Being a static nested class, it can be created and filled without
     * an OrdersModel instance.
     */
    public static class DataEntity {

        /**
         * Prices are held as double, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than
         * an exact decimal. The coin price, discount, max coin and offByIncome values are stored
         * independently and never computed from one another here.
         */
        private double coinPrice;
        private String commodityId;
        private String couponMsg;
        private int couponState;
        private String description;
        private int discount;
        private int fansLevel;
        private int maxCoin;
        private String name;
        private int offByIncome;
        private String orderId;
        private double price;

        public void setCoinPrice(double coinPrice) {
            this.coinPrice = coinPrice;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCouponMsg(String couponMsg) {
            this.couponMsg = couponMsg;
        }

        public void setCouponState(int couponState) {
            this.couponState = couponState;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setFansLevel(int fansLevel) {
            this.fansLevel = fansLevel;
        }

        public void setMaxCoin(int maxCoin) {
            this.maxCoin = maxCoin;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffByIncome(int offByIncome) {
            this.offByIncome = offByIncome;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCoinPrice() {
            return coinPrice;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getCouponMsg() {
            return couponMsg;
        }

        public int getCouponState() {
            return couponState;
        }

        public String getDescription() {
            return description;
        }

        public int getDiscount() {
            return discount;
        }

        public int getFansLevel() {
            return fansLevel;
        }

        public int getMaxCoin() {
            return maxCoin;
        }

        public String getName() {
            return name;
        }

        public int getOffByIncome() {
            return offByIncome;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getPrice() {
            return price;
        }
    }
}
