/*
 * Asks ServerApi for the order's pay info. An answer with code 40000 carries the signed order
 * string, which PayTask.payV2 pays on a new thread, because the call blocks until Alipay finishes.
 * toStatus maps the result's resultStatus, and the status is posted as a PayEvent on EventBus.
 * Other codes go to AppUtils.statusValuesCode, and request failures show a toast and go to
 * processVolleyError.
 */
package com.cyvoto.dhjk.pay.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.model.CommonVO;
import com.cyvoto.dhjk.pay.Order;
import com.cyvoto.dhjk.pay.PayEvent;
import com.cyvoto.dhjk.pay.PayManager;
import com.cyvoto.dhjk.pay.PaymentMethod;
import com.cyvoto.dhjk.util.AppUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Pays an order with the Alipay SDK: the server signs the order string, PayTask pays it off the
 * main thread, and its result status becomes a PayEvent.
 */
public class AlipayPayment implements PaymentMethod, AppConstants {
  private Activity activity;

  public AlipayPayment(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void check() {
    // Alipay's SDK pays in its own page when the Alipay app is missing, so nothing is checked.
  }

  @Override
  public void pay(Order order) {
    ServerApi.getInstance().getPayInfo(activity, order.getOrderId(), PayManager.TYPE_ALIPAY, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        // An empty answer is dropped with no message and no event.
        if (AppUtils.notEmpty(response)) {
          CommonVO vo = new Gson().fromJson(response, CommonVO.class);
          if (vo.getCode() == 40000) {
            // This branch expects data to be a JSON string; any other shape makes the cast throw.
            final String orderInfo = (String) vo.getData();
            new Thread(new Runnable() {
              @Override
              public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null result map counts as an error status. The event is posted from the worker
                // thread; onEventMainThread subscribers receive it on the main thread.
                EventBus.getDefault().post(new PayEvent(toStatus(result == null ? null : result.get("resultStatus"))));
              }
            }).start();
          } else {
            AppUtils.statusValuesCode(activity, vo.getCode(), vo.getMsg());
          }
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "获取支付信息失败，请重试", Toast.LENGTH_LONG).show();
        AppUtils.processVolleyError(activity, error);
      }
    });
  }

  /**
   * Alipay's 9000 is a payment made, 6001 one the user cancelled; any other status is an error.
   */
  static int toStatus(String resultStatus) {
    if ("9000".equals(resultStatus)) {
      return PayEvent.STATUS_SUCCESS;
    }
    if ("6001".equals(resultStatus)) {
      return PayEvent.STATUS_CANCELLED;
    }
    return PayEvent.STATUS_ERROR;
  }
}
