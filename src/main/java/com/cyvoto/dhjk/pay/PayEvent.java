/*
 * Carries a payment outcome to PayFragment.onEventMainThread, which starts server confirmation
 * only on STATUS_SUCCESS.
 */
package com.cyvoto.dhjk.pay;

public class PayEvent {
    /**
     * 付款过程中取消了
     */
    public static final int STATUS_CANCELLED = -2;
    /**
     * 付款过程中出现了错误
     */
    public static final int STATUS_ERROR = -1;
    /**
     * 付款成功了
     */
    public static final int STATUS_SUCCESS = 0;

    public PayEvent(int status) {
        this.status = status;
    }

    /**
     * Defaults to STATUS_SUCCESS, but the only constructor always overwrites it.
     */
    private int status = STATUS_SUCCESS;

    public int getStatus() {
        return status;
    }
}
