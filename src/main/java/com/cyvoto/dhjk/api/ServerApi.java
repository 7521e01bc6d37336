/*
 * Sends the app's HTTP calls through the shared HttpRequester, one method per endpoint, passing
 * the caller's Volley listener and error listener straight to the requester so results arrive
 * asynchronously. Most calls send the headers from AppUtils.getTokenHeaders, some adding a JSON
 * content type to that map, while the two order calls use AppUtils.getRestRequestHeaders instead.
 * Request bodies are the UTF-8 bytes of JSON built by hand or by Gson, or of XML for the prepay
 * call. An encoding failure is only logged, so no request goes out and neither listener is called.
 */
package com.cyvoto.dhjk.api;

import android.content.Context;

import com.android.volley.Response;
import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.http.HttpRequester;
import com.cyvoto.dhjk.util.AppUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>ServerApi(接口实现类)</b>
 */

public class ServerApi implements AppConstants {

    /**
     * Lazily created shared instance; the class holds no other state.
     */
    private static ServerApi instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ServerApi() {
    }

    /**
     * Not synchronized: it creates the instance on the first call and returns that same object
     * after that.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            instance = new ServerApi();
        }
        return instance;
    }

    // https://api.mch.weixin.qq.com/pay/unifiedorder
    public void generatePrePay(Context context, String prePayXml, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        try {
            // The prepay XML is posted as raw UTF-8 bytes to the payment unified-order endpoint,
            // with null for both the query parameters and the headers.
            byte[] data = prePayXml.getBytes("utf-8");
            HttpRequester hr = HttpRequester.getInstance(context);
            hr.post("https://api.mch.weixin.qq.com/pay/unifiedorder", null, null, data, listener, errorListener);
        } catch (UnsupportedEncodingException e) {
            AppUtils.logException(e);
        }
    }

    //检测app软件更新
    public void getAppHasUpdate(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        HttpRequester hr = HttpRequester.getInstance(context);
        // Plain GET with no query parameters, carrying the token headers from AppUtils.
        hr.get("https://app-server.example/api/updates", null, AppUtils.getTokenHeaders(context), listener, errorListener);
    }

    public void getMaintain(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        HttpRequester hr = HttpRequester.getInstance(context);
        hr.get("https://maintain.app-server.example", null, AppUtils.getTokenHeaders(context), listener, errorListener);
    }

    //订单下单
    public void getPayInfo(Context context, String url, int payMode, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The path is built from url and the pay mode: url "123" with payMode 0 ends in
        // "order/123/ali", and 1 or any other non-zero value ends in "order/123/wechat".
        String paypath = "https://app-server.example/api/mp/order/" + url + "/" + (payMode == 0 ? "ali" : "wechat");
        Map<String, String> requestHeader = AppUtils.getTokenHeaders(context);
        // Adds the JSON content type to the token headers, although this POST sends a null body,
        // so the order is named only by the path.
        requestHeader.put("Content-Type", "application/json");
        HttpRequester hr = HttpRequester.getInstance(context);
        hr.post(paypath, null, requestHeader, null, listener, errorListener);
    }

    public void getSplashUrl(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        HttpRequester hr = HttpRequester.getInstance(context);
        hr.get("https://app-server.example/api/splash", null, AppUtils.getTokenHeaders(context), listener, errorListener);
    }

    //拟真/操行目 下单接口入口
    public void pay(Context context, String commodityId, String referenceId, String priceId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The JSON is built by concatenation, so each id goes in as-is between quotes; for
        // example, commodityId "7", priceId "2" and referenceId "9" give
        // {"commodityId":"7","priceId":"2","referenceId":"9"}.
        String requestBody = "{\"commodityId\":\"" + commodityId + "\"," +
                "\"priceId\":\"" + priceId + "\"," +
                "\"referenceId\":\"" + referenceId + "\"}";

        try {
            byte[] data = requestBody.getBytes("utf-8");
            HttpRequester hr = HttpRequester.getInstance(context);
            // Order requests use the REST request headers rather than the token headers plus a
            // content type.
            hr.post("https://app-server.example/api/orders", null, AppUtils.getRestRequestHeaders(context), data, listener, errorListener);
        } catch (UnsupportedEncodingException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * 推送userid
     */
    public void pushAlias(Context context, String userId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // For userId "42" the body is {"jgAlias":"42"}.
        String requestBody = "{\"jgAlias\":\"" + userId + "\"}";
        Map<String, String> requestHeader = AppUtils.getTokenHeaders(context);
        requestHeader.put("Content-Type", "application/json");
        try {
            byte[] data = requestBody.getBytes("utf-8");
            HttpRequester hr = HttpRequester.getInstance(context);
            hr.post("https://app-server.example/api/mp/auth/push", null, requestHeader, data, listener, errorListener);
        } catch (UnsupportedEncodingException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * 三方登录
     */
    /**
     * @param context       上下文
     * @param type          微信/QQ/微博
     * @param openId        openId
     * @param unionId       unionId
     * @param listener
     * @param errorListener
     */
    public void tpLogin(Context context, String type, String openId, String unionId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The body always has "type". The key for openId depends on type: "wx" uses "openId", "qq"
        // uses "qqId" and "wb" uses "wbId".
        Map<String, String> authBody = new HashMap<>();
        authBody.put("type", type);
        String openidType = null;
        // A null type throws NullPointerException at this switch. Any other unlisted type leaves
        // openidType null, so openId is stored under a null key.
        switch (type) {
            case "wx":
                openidType = "openId";
                break;
            case "qq":
                openidType = "qqId";
                break;
            case "wb":
                openidType = "wbId";
                break;
        }
        authBody.put(openidType, openId);
        // unionId is added only when it is neither null nor empty; for example, type "qq", openId
        // "A" and unionId "" give a body with just "type":"qq" and "qqId":"A".
        if (unionId != null && !"".equals(unionId)) {
            authBody.put("unionId", unionId);
        }
        // Gson serializes the map as JSON. Key order in the text follows HashMap iteration order,
        // which is not fixed.
        String jsonStr = new Gson().toJson(authBody, HashMap.class);
        Map<String, String> requestHeader = AppUtils.getTokenHeaders(context);
        requestHeader.put("Content-Type", "application/json");
        try {
            byte[] data = jsonStr.getBytes("utf-8");
            HttpRequester hr = HttpRequester.getInstance(context);
            hr.post("https://app-server.example/api/mp/auth/tp/login", null, requestHeader, data, listener, errorListener);
        } catch (UnsupportedEncodingException e) {
            AppUtils.logException(e);
        }
    }

    //拟真/操行目，优惠券 下单接口入口
    public void pay(Context context, String commodityId, String coupon, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Coupon variant; for example, commodityId "7" and coupon "C1" give
        // {"commodityId":"7","coupon":"C1"}, posted to the vip orders path with the REST headers.
        String requestBody = "{\"commodityId\":\"" + commodityId + "\"," +
                "\"coupon\":\"" + coupon + "\"}";

        try {
            byte[] data = requestBody.getBytes("utf-8");
            HttpRequester hr = HttpRequester.getInstance(context);
            hr.post("https://app-server.example/api/orders/vip", null, AppUtils.getRestRequestHeaders(context), data, listener, errorListener);
        } catch (UnsupportedEncodingException e) {
            AppUtils.logException(e);
        }
    }


}
