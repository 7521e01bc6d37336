/*
 * WeChat opens this activity to deliver a result. onCreate and onNewIntent both pass the intent to
 * the IWXAPI, which calls back onReq or onResp. A pay response posts a PayEvent carrying WeChat's
 * errCode on EventBus, and every response closes the screen.
 */
package com.cyvoto.dhjk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvoto.dhjk.pay.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * Where WeChat returns a payment's result: a pay response becomes a PayEvent with WeChat's error
 * code as its status, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an already running instance receives a new
        // intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the API can't handle never reaches onResp, so the activity closes here instead
        // of staying open and empty.
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests are ignored and don't close the screen.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEvent(resp.errCode));
        }
        finish();
    }
}
