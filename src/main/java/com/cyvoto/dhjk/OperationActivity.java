/*
 * Shows an image splash through the SplashView library. When the splash is dismissed it goes to
 * HomeActivity; when the image is clicked it opens VueWebViewActivity with the clicked action URL.
 * Meanwhile onStart asks ServerApi for splash settings and, when the reply is valid, passes the
 * image URL and action URL to SplashView.updateSplashData. The splash on screen was already
 * started in onCreate, before that reply arrives.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.api.ServerApi;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.model.CommonVO;
import com.google.gson.Gson;
import com.jkyeo.splashview.SplashView;

import java.util.Map;

public class OperationActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        SplashView.showSplashView(this, 3, R.drawable.default_img_op, new SplashView.OnSplashViewActionListener() {
            @Override
            public void onSplashViewDismiss(boolean initiativeDismiss) {
                Log.d("SplashView", "dismissed, initiativeDismiss: " + initiativeDismiss);
                Intent intent = new Intent(OperationActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onSplashImageClick(String actionUrl) {
                Log.d("SplashView", "img clicked. actionUrl: " + actionUrl);
                // A click on an image with no action URL does nothing, so the splash keeps running
                // until it is dismissed.
                if (actionUrl != null) {
                    Intent intent = new Intent(OperationActivity.this, VueWebViewActivity.class);
                    // These literal keys equal KEY_NEED_BACK and KEY_URL.
                    intent.putExtra("needBack", true);
                    intent.putExtra("url", actionUrl);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServerApi.getInstance().getSplashUrl(
                this,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (AppUtils.notEmpty(response)) {
                            Gson gson = new Gson();
                            // Only a reply with code 7000 whose data is read as a Map holding a
                            // url changes the splash data. Any other shape leaves the data
                            // unchanged.
                            CommonVO vo = gson.fromJson(response, CommonVO.class);
                            if (vo != null && vo.getCode() == 7000) {
                                Object data = vo.getData();
                                if (data instanceof Map) {
                                    Map obj = (Map)data;
                                    String url = (String)obj.get("url");
                                    String actionUrl = (String)obj.get("actionUrl");
                                    if (url != null) {
                                        SplashView.updateSplashData(OperationActivity.this, url, actionUrl);
                                    }
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network failures are ignored, and the splash goes on with what it already
                    // has.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
    }
}
