/*
 * Mutable holder for the fields of a prepay reply: prepay id, signature, nonce, return code and a
 * URL. Every field starts as null and changes only when it is set.
 */
package com.cyvoto.dhjk.pay.wxpay;

public class PrepayResult {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without the accessors.
     */
    String prePayId = null;
    String sign = null;
    String retNonceStr = null;
    String retCode = null;
    String url = null;

    public String getPrePayId() {
        return prePayId;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetNonceStr() {
        return retNonceStr;
    }

    public String getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetNonceStr(String retNonceStr) {
        this.retNonceStr = retNonceStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
