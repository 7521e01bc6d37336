/*
 * Creates one PayManager lazily and turns a payment type constant into a new PaymentMethod for the
 * given activity.
 */
package com.cyvoto.dhjk.pay;

import android.app.Activity;

import com.cyvoto.dhjk.pay.alipay.AlipayPayment;
import com.cyvoto.dhjk.pay.wxpay.WeChatPayment;

public class PayManager {

    private PayManager() {
    }

    private static PayManager instance = null;

    public static final int TYPE_ALIPAY = 0;
    public static final int TYPE_WECHAT = 1;

    public static PayManager getInstance() {

        if (instance == null) {
            instance = new PayManager();
        }

        return instance;
    }

    /**
     * Each call builds a new object. A type other than TYPE_ALIPAY or TYPE_WECHAT returns null,
     * which PayFragment.pay() treats as no method chosen.
     */
    public PaymentMethod createPay(int type, Activity activity) {

        PaymentMethod payment = null;

        switch (type) {
            case TYPE_ALIPAY:
                payment = new AlipayPayment(activity);
                break;
            case TYPE_WECHAT:
                payment = new WeChatPayment(activity);
        }

        return payment;

    }

}
