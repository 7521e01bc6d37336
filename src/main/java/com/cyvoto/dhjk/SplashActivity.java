/*
 * Launch screen: it records the display size, then waits on a thread from AppConstants.executor.
 * When the wait ends, onPostExecute opens HomeActivity and finishes this activity. If a login
 * token exists, a check through AppUtils runs before the wait.
 */
package com.cyvoto.dhjk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cyvoto.dhjk.util.AppUtils;

public class SplashActivity extends Activity {

    /**
     * Counts 100 ms sleeps: 20 ticks give about 2 seconds before goHome.
     */
    private int splashDelayTicks = 20;
    /**
     * Checked before each tick; once it is true, the wait ends at once.
     */
    private volatile boolean stopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(AppConstants.windowSize);
        // screenSize stores the same window size converted to dp.
        AppConstants.screenSize.x = AppUtils.px2dp(this, AppConstants.windowSize.x);
        AppConstants.screenSize.y = AppUtils.px2dp(this, AppConstants.windowSize.y);

        setContentView(R.layout.activity_splash);
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String[] params) {
                try {
                    if (AppUtils.tokenExists(SplashActivity.this)) {
                        AppUtils.isHuawei();
                    }

                    int tickCount = 0;
                    do {
                        if (stopped) {
                            break;
                        }
                        Thread.sleep(100);
                        tickCount += 1;
                    } while (tickCount != splashDelayTicks);
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, ends the wait early.
                    // onPostExecute still runs, so the user still reaches HomeActivity.
                    AppUtils.logException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                goHome();
            }
        }.executeOnExecutor(AppConstants.executor);
    }

    protected void goHome() {
        Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
