/*
 * Process-wide startup. It installs multidex, publishes the application context in a static field,
 * and wraps the default uncaught-exception handler with logging. It then sets up logging,
 * analytics and sharing, relaxes the VM policy on Android 7+, and runs the remaining SDK, storage
 * and image-loader setup on a background executor.
 */
package com.cyvoto.dhjk;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import app.debug.logging.LoggerConfig;
import com.cyvoto.dhjk.util.AppUtils;
import com.cyvoto.dhjk.util.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class DHJKApplication extends Application {
	/**
	 * Application context for the whole project.
	 */
	public static Context appContext;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run in attachBaseContext, before any classes from secondary dex files are loaded.
		MultiDex.install(this);
	}

	public void doInitialization() {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				// 友盟统计加密
				MobclickAgent.enableEncrypt(true);

				PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
				PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
				PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

				//JPush initialize
				JPushInterface.setDebugMode(true);
				JPushInterface.init(DHJKApplication.this);

				try {

					StorageUtils.initSDCard(appContext);

					AppUtils.initImageLoader(appContext);

				} catch (Exception e) {
					AppUtils.logException(e);
				} 
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// DO NOTHING AT THE MOMENT.
			}	
		};

		// Runs on the shared AppConstants executor. Storage and image-loader failures are logged
		// and do not stop startup.
		task.executeOnExecutor(AppConstants.executor);
	}

	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    @Override
	public void onCreate() {
		super.onCreate();
		// Set first because the static listeners and the background initialisation read
		// appContext.
		appContext = getApplicationContext();

		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Logs every uncaught exception, then passes it to the previous handler so the normal
		// crash behaviour still happens.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable ex) {
				AppUtils.logException(ex);
				defaultExceptionHandler.uncaughtException(t, ex); // 不屏蔽默认异常处理
			}
		});

		LoggerConfig.init(this);
		LoggerConfig.setDebug(true);

		// 友盟通信密钥
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

		UMShareAPI.get(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		}
		doInitialization();
	}

	

}
