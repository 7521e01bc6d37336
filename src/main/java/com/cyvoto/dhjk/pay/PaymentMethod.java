/*
 * Payment back end: check() examines the environment and pay() starts paying an order.
 */
package com.cyvoto.dhjk.pay;

public interface PaymentMethod {

    /**
     * 检查支付环境，如果存在问题应该给出提示
     */
    public void check();

    /**
     * 付款动作
     */
    public void pay(Order order);

}
