/*
 * Pays an order through the WeChat SDK. check() only warns when the installed WeChat is too old
 * for payments. pay() registers the app and asks the server for the order's prepay data. The reply
 * arrives later on a Volley listener, which builds a PayReq, signs it and hands it to WeChat, so
 * pay() returns before anything is sent. The Activity given to the constructor is used for the SDK
 * instance, the server call and every toast.
 */
package com.cyvoto.dhjk.pay.wxpay;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.pay.Order;
import com.cyvoto.dhjk.pay.PayManager;
import com.cyvoto.dhjk.pay.PaymentMethod;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.model.CommonVO;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WeChatPayment implements PaymentMethod,AppConstants {
  private Activity activity;
  private IWXAPI wxApi;

  public WeChatPayment(Activity activity) {
    this.activity = activity;
    wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
  }

  @Override
  public void check() {

    // WeChat reports the API level it supports, and payments need at least the SDK's pay
    // threshold. Nothing is blocked here, so a later pay() still runs.
    boolean isPaySupported =
        wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    if (!isPaySupported) {
      Toast.makeText(activity, "当前微信版本不支持，请升级", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void pay(Order order) {
    // If registration fails, the server is never asked and the user is told WeChat could not be
    // called.
    if (wxApi.registerApp("YOUR_WECHAT_APP_ID")) {

      ServerApi.getInstance().getPayInfo(activity,order.getOrderId(),PayManager.TYPE_WECHAT,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty response ends the callback with no message to the user.
                if (AppUtils.notEmpty(response)) {
                    Gson gson = new Gson();
                    CommonVO vo;
                    vo = gson.fromJson(response, CommonVO.class);
                    // Only 40000 leads to a payment request. Any other code goes, with its
                    // message, to AppUtils.statusValuesCode.
                    if(vo.getCode() == 40000)
                    {
                        // This is an unchecked cast, and data must be a string map holding
                        // prePayId, sign and retNonceStr. The server's sign is read, but the
                        // request is signed again locally below.
                        Map<String, String> map = (Map<String, String>) vo.getData();

                        String prepayId = map.get("prePayId");
                        String sign = map.get("sign");
                        String noncestr  = map.get("retNonceStr");

                        PayReq req = new PayReq();
                        req.appId = "YOUR_WECHAT_APP_ID";
                        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        req.prepayId = prepayId;

                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = noncestr;
                        req.timeStamp = String.valueOf(System.currentTimeMillis());

                        // The sign is set last, after every field of req that
                        // AppUtils.generateSign receives has been filled.
                        req.sign = AppUtils.generateSign(req);
                        // If checkArgs fails, nothing is sent and nothing is shown.
                        if (req.checkArgs()) {
                            wxApi.sendReq(req);
                        }
                    }
                    else
                    {
                        AppUtils.statusValuesCode(activity,vo.getCode(),vo.getMsg());
                    }

                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, "获取支付信息失败，请重试", Toast.LENGTH_LONG).show();
                AppUtils.processVolleyError(activity, error);
            }
        });

    } else {
      Toast.makeText(activity, "调用微信应用失败，请确认微信应用已经安装", Toast.LENGTH_LONG).show();
    }
  }
}
