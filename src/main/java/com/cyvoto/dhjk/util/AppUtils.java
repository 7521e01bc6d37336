/*
 * Gathers the app's static helpers: storing user, VIP, device-id and settings data in the single
 * "private" SharedPreferences file, building request headers, reading JSON fields with fallback
 * defaults, formatting sizes, times and pixel units, loading, encoding, compressing and saving
 * images, signing WeChat pay requests, checking runtime permissions and DES decryption. Each save
 * method pairs with a getter through the same string key, and a saved null becomes an empty string
 * that the getters treat as absent. Volley and server errors go through processVolleyError and
 * statusValuesCode, which report to MobclickAgent or toast the message, while status 7405 is
 * handed to SessionManager. initImageLoader must run before ImageLoader is used, since the other
 * image option builders only add to its defaults.
 */
package com.cyvoto.dhjk.util;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.cyvoto.dhjk.AppConstants;
import com.cyvoto.dhjk.DHJKApplication;
import com.cyvoto.dhjk.R;
import com.cyvoto.dhjk.model.MyBook;
import com.cyvoto.dhjk.model.User;
import com.cyvoto.dhjk.model.UserVip;
import com.cyvoto.dhjk.pay.wxpay.MessageDigestUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.xutils.common.util.IOUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every member is static; implementing AppConstants only brings that interface's constants into
 * scope without a qualifier.
 */
public class AppUtils implements AppConstants {

	/**
	 * Fixed 8-byte initialization vector read by decryptDes; DES in CBC mode needs exactly 8 bytes
	 * here, so the same vector must be used for encryption and decryption.
	 */
	private static byte[] iv = new byte[] { (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04, (byte) 0x05, (byte) 0x06, (byte) 0x07, (byte) 0x08 };

	/**
	 * 将用户信息写入Save本地
	 * 
	 * @param userinfo
	 */
	public static void saveUserInfo(String userinfo, Context context) {
		// A null userinfo is stored as "", which getUserInfo then treats as "no user" because
		// notEmpty rejects the empty string.
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("userinfo", userinfo == null ? "" : userinfo);
		editor.commit();
	}

	/**
	 * 将用户VIP信息写入本地
	 * 
	 * @param userVip
	 */
	public static void saveUserVipInfo(String userVip, Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("userVipInfo", userVip == null ? "" : userVip);
		editor.commit();
	}

	public static void setAutoUpdate(Context context, boolean autoupdate) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("autoupdate", autoupdate);
		editor.commit();
	}

	public static boolean isAutoUpdate(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		// Defaults to true, so auto update is on until setAutoUpdate(context, false) has been
		// called once.
		return sharedPreferences.getBoolean("autoupdate", true);
	}

	public static void saveGuidanceVersion(String guidanceVersion, Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("guidanceVersion", guidanceVersion);
		editor.commit();
	}

	public static String getGuidanceVersion(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		// Gives "" rather than null when no guidance version has been saved, so callers can
		// compare it without a null check.
		return sharedPreferences.getString("guidanceVersion", "");
	}

	/**
	 * 获取本地用户信息 如果没有返回null
	 * 
	 * @return
	 */
	public static User getUserInfo(Context context) throws Exception {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		String userInfo = sharedPreferences.getString("userinfo", null);
		// Both a missing key (null) and a cleared value ("") end up here as null; a malformed JSON
		// string makes Gson throw, which is why the method declares Exception.
		if (AppUtils.notEmpty(userInfo)) {
			return new Gson().fromJson(userInfo, User.class);
		}
		return null;
	}

	/**
	 * 获取本地用户VIP信息
	 * 
	 * @param context
	 * @return
	 */
	public static UserVip getUserVipInfo(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		String userInfo = sharedPreferences.getString("userVipInfo", null);
		if (AppUtils.notEmpty(userInfo)) { return new Gson().fromJson(userInfo, UserVip.class); }
		return null;
	}

	/**
	 * 将设备号写入本地
	 * 
	 * @param deviceId
	 */
	public static void saveDeviceId(String deviceId, Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("X-Device-Id", deviceId);
		editor.commit();
	}

	/**
	 * 是否登陆
	 * 
	 * @return true/false
	 */
	public static boolean tokenExists(Context context) {
		if (context == null) { return false; }
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		// Presence alone counts as logged in: any stored token string, whatever its content, gives
		// true.
		return sharedPreferences.getString("token", null) != null;
	}

	public static String getToken(Context context) {
		if (context == null) { return null; }
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		return sharedPreferences.getString("token", null);
	}

	/**
	 * 获取设备唯一识别码
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		if (context == null) { return null; }
		SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
		return sharedPreferences.getString("X-Device-Id", null);
	}

	/**
	 * 标准版本请求头 获取设备id ； 设备类型type = 3 安卓版本 ; 版本号version ; token
	 * 
	 * @param context
	 * @return Map<String, String>
	 */
	public static Map<String, String> getTokenHeaders(Context context) {
		// With a null context the map comes back empty; otherwise each header is added only when
		// its value exists, except X-Device-Type, which is always "3".
		Map<String, String> headerMap = new HashMap<String, String>();
		if (context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("private", Context.MODE_PRIVATE);
			String token = sharedPreferences.getString("token", null);
			if (null != token) {
				headerMap.put("X-Auth-Token", token);
			}
			String deviceId = getDeviceId(context);
			if (null != deviceId) {
				headerMap.put("X-Device-Id", deviceId);
			}
			headerMap.put("X-Device-Type", "3");
			// A failure to read the version name is reported to MobclickAgent and the X-Version
			// header is simply left out, so the other headers are still returned.
			try {
				String ver = AppUpdater.getVerName(context);
				headerMap.put("X-Version", ver);
			} catch (Exception e) {
				logException(e);
			}
		}
		return headerMap;
	}

	public static Map<String, String> getRestRequestHeaders(Context context) {
		Map<String, String> headerMap = getTokenHeaders(context);
		// getTokenHeaders always builds a new HashMap, so adding Content-Type here changes only
		// this caller's map.
		headerMap.put("Content-Type", "application/json");
		return headerMap;
	}

	public static boolean notEmpty(String str) {
		// Whitespace counts as content: " " gives true; only null and "" give false.
		return str != null && !"".equals(str);
	}

	/**
	 * 校验是否为内置测试账号
	 * 
	 * @param phone
	 * @param password
	 * @return
	 */
	public static boolean checkUser(String phone, String password) {
		// Returns true only when the phone is one of the listed numbers and the password equals
		// the fixed string; any other pair, including null arguments, gives false.
		return ("13800000001".equals(phone) || "13800000002".equals(phone) || "11111111111".equals(phone) || "13800000003".equals(phone)
				|| "13800000004".equals(phone) || "13800000005".equals(phone) || "13800000006".equals(phone)
				|| "13800000007".equals(phone) || "13800000008".equals(phone) || "7758521".equals(phone)) && "YOUR_TEST_PASSWORD".equals(password);
	}

	public static String getAppVersion(Activity activity) {
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Exception ex) {
			logException(ex);
			// Any lookup failure is reported and yields the string "0" instead of null, so callers
			// always get a version text.
			return "0";
		}
	}

	public static String getMetaValue(Context context, String metaKey) {

		// Null is returned on null arguments, an unknown package, an application without meta-data
		// or a missing key; Bundle.getString also gives null when the meta-data value is not a
		// string, such as a plain number.
		if (context == null || metaKey == null) { return null; }

		String resultData = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if (applicationInfo != null) {
				Bundle metadata = applicationInfo.metaData;

				if (metadata != null) {
					resultData = metadata.getString(metaKey);
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			Log.e("cyvoto.dhjk", "error " + e.getMessage());
		}

		return resultData;
	}

	/**
	 * 是否网络有效
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Any network in CONNECTED state counts, not only the active one; a null
					// manager or list gives false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) { return true; }
				}
			}
		}
		return false;
	}

	/**
	 * 是否wifi网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the active network is checked: with Wi-Fi and mobile both up, the result depends on
		// which one the system marks active.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) { return true; }
		return false;
	}

	public static void processVolleyError(Context context, VolleyError e) {
		logVolleyError(e);
		// Every error is reported first; the toast appears only for NoConnectionError and only
		// when a context was given.
		if (e instanceof NoConnectionError && context != null) {
			Toast.makeText(context, "网络不可用，请重新检查设置", Toast.LENGTH_LONG).show();
		}
	}

	public static void logException(Throwable ex) {
		// Uses the application context kept in DHJKApplication, so errors can be reported from
		// places that hold no context of their own.
		MobclickAgent.reportError(DHJKApplication.appContext, ex);
	}

	public static void logVolleyError(VolleyError error) {
		MobclickAgent.reportError(DHJKApplication.appContext, error);
	}

	/**
	 * 日志打印（当前为空实现）
	 * 
	 * @param msg
	 */
	public static void logMessage(String msg) {
	}

	public static void logEMessage(String msg) {
	}

	/**
	 * 土司消息（当前为空实现）
	 * 
	 * @param message
	 */
	public static void showToast(Context context, final String message) {
	}

	/**
	 * 展示服务器错误消息
	 * 
	 * @param message
	 */
	public static void showResponseMsg(Context context, final String message) {
		// A null or empty message, or a null context, shows nothing; the "" + prefix only turns
		// the message into a new string.
		if (notEmpty(message)) {
			if (context != null) {
				Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
			}

		}
	}

	public static void statusValuesCode(Activity activity, int statusCode, String errorMsg) {
		statusValuesCode(activity, statusCode, errorMsg, false);
	}

	/**
	 * 判断状态码 code : 7405 token过期
	 * 
	 * @param activity
	 * @param statusCode
	 * @param errorMsg
	 */
	public static void statusValuesCode(Activity activity, int statusCode, String errorMsg, boolean isLogin) {
		// The three-argument form reaches the five-argument form through here with isLogin false
		// and validateErrorType 400.
		statusValuesCode(activity, statusCode, errorMsg, isLogin, 400);
	}

	/**
	 * 判断状态码 code : 7405 token过期
	 * 
	 * @param activity
	 * @param statusCode
	 * @param errorMsg
	 */
	public static void statusValuesCode(Activity activity, int statusCode, String errorMsg, int validateErrorType) {
		statusValuesCode(activity, statusCode, errorMsg, false, validateErrorType);
	}

	/**
	 * 判断状态码 code : 7405 token过期，其余显示错误消息
	 * 
	 * @param activity
	 * @param statusCode
	 * @param errorMsg
	 */
	public static void statusValuesCode(Activity activity, int statusCode, String errorMsg, boolean isLogin, int validateErrorType) {
		if (statusCode == 7405) {
			// While SessionManager is already showing its dialog, further 7405 responses return at
			// once, so many failed requests in a row produce one dialog.
			if (SessionManager.getInstance().isShow()) { return; }
			// The cached user data is cleared before the dialog is shown, so nothing behind the
			// dialog still sees the expired session.
			SessionManager.getInstance().clearUserCache(activity);
			SessionManager.getInstance().showDialog(activity);
		} else {
			AppUtils.showResponseMsg(activity, errorMsg);
		}
	}

	/**
	 * 解析json字符串 取值 String
	 * 
	 * @param info
	 * @param key
	 * @return
	 */
	public static String parseJsonString(String info, String key) {
		String value = null;
		try {
			// Any failure, such as malformed JSON, a missing key (getAsJsonPrimitive gives null
			// and the next line throws) or a non-primitive value, is swallowed and leaves value as
			// null.
			JsonObject jsonobject = new JsonParser().parse(info).getAsJsonObject();
			JsonPrimitive primitive = jsonobject.getAsJsonPrimitive(key);
			value = primitive.getAsString();
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * 解析json字符串 取值 Boolean
	 * 
	 * @param info
	 * @param key
	 * @return
	 */
	public static boolean parseJsonBoolean(String info, String key) {
		boolean value = false;
		try {
			JsonObject jsonobject = new JsonParser().parse(info).getAsJsonObject();
			JsonPrimitive primitive = jsonobject.getAsJsonPrimitive(key);
			// Failures leave false, so a missing key and a stored false cannot be told apart.
			value = primitive.getAsBoolean();
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * 解析json字符串 取值 Integer
	 * 
	 * @param info
	 * @param key
	 * @return
	 */
	public static int parseJsonInt(String info, String key) {
		// -1 is the fallback for a missing, malformed or non-numeric value; updateUserPoint relies
		// on it to keep stored values.
		int value = -1;
		try {
			JsonObject jsonobject = new JsonParser().parse(info).getAsJsonObject();
			JsonPrimitive primitive = jsonobject.getAsJsonPrimitive(key);
			value = primitive.getAsInt();
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * 判断是否数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// The pattern allows zero digits, so "" matches and gives true; "12a" gives false, and a
		// null argument makes matcher throw.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) { return false; }
		return true;
	}

	/**
	 * 
	 * 验证手机格式
	 * 
	 * @param mobileNumber
	 * @return
	 */
	public static boolean validateMobileNumber(String mobileNumber, EditText viewError) {
		if (notEmpty(mobileNumber)) {
			int mLen = mobileNumber.length();
			// Safe to take the first character here because notEmpty has already ruled out "" and
			// null.
			String mOne = mobileNumber.substring(0, 1);
			// Example: "13912345678" has 11 digits and starts with 1, so it passes; "23912345678"
			// fails and sets the error on viewError when one is given.
			if (isNumeric(mobileNumber) && mLen == 11 && mOne.equals("1")) {
				return true;
			} else {
				if (viewError != null) {
					viewError.setError("无效的手机号");
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * 文件 的 到文件内容字符串
	 * 
	 * @param file
	 * @return
	 */
	public static String getFileContent(File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// Reads the whole file as UTF-8; a missing or unreadable file is reported and gives
			// null.
			return IOUtil.readStr(fis, "UTF-8");
		} catch (Exception e) {
			logException(e);
			return null;
		} finally {
			// closeQuietly runs on both the success and failure paths, and fis may still be null
			// if the stream never opened.
			IOUtil.closeQuietly(fis);
		}
	}

	/**
	 * 将秒数转换为 mm:ss 格式
	 * 
	 * @param seconds
	 * @return
	 */
	public static String conversion(int seconds) {
		// Minutes are not capped at 59: 125 gives "02:05" and 3700 gives "61:40"; Locale.US keeps
		// the digits ASCII whatever the device locale is.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * 批准jsonString获取 library对象
	 * 
	 * @param strJson
	 * @return
	 */
	public static List<MyBook> parseLibs(String strJson) {
		List<MyBook> arr = null;
		if (notEmpty(strJson)) {
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// MyBook objects rather than maps.
			Type type = new TypeToken<ArrayList<MyBook>>() {
			}.getType();
			arr = new Gson().fromJson(strJson, type);
		} else {
			// Empty or null input gives a new empty list instead of null, so callers can iterate
			// without checking.
			arr = new ArrayList<MyBook>();
		}
		return arr;
	}

	public static Map<String, String> getAuthHeaders() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		// Joins the user and password with a colon, Base64-encodes them and prefixes "Basic ", the
		// HTTP Basic authentication format.
		String creds = String.format("%s:%s", "YOUR_AUTH_USER", "YOUR_AUTH_PASSWORD");
		String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.DEFAULT);
		params.put("Authorization", auth);
		return params;
	}

	/**
	 * 将 px 值转换为 dp 值
	 * 
	 * @param context
	 * @param val
	 * @return
	 */
	public static int px2dp(Context context, float val) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest whole number: 45 px at density 2.0
		// gives 22.5 + 0.5 = 23 dp.
		return (int) (val / scale + 0.5f);
	}

	/**
	 * 根据操作系统的像素密度，将警点值转换为像素值
	 * 
	 * @param context
	 * @param val
	 * @return
	 */
	public static int dp2px(Context context, float val) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Example: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, truncated to 15 px.
		return (int) (val * scale + 0.5f);
	}

	public static String bytes2kb(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		// Divides by 1048576 at two decimals, rounding up; 1572864 bytes gives 1.5, shown as
		// "1.5MB".
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
		// Exactly 1 MB gives 1.0, which is not greater than 1, so 1048576 bytes falls through and
		// reads "1024.0KB"; 524288 bytes reads "512.0KB".
		if (returnValue > 1) { return (returnValue + "MB"); }
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
		return (returnValue + "KB");
	}

	public static int bytesIntKb(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal kilobyte = new BigDecimal(1024);
		// The quotient is rounded up at two decimals and then truncated: 1025 bytes gives 1.01 and
		// then 1, and 1536 bytes gives 1.50 and then 1.
		return filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).intValue();
	}

	/**
	 * 初始化UIL配置
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		// Defaults for every display call: a loading placeholder, the default user image for an
		// empty URI or a failed load, and RGB_565, which takes 2 bytes per pixel instead of 4 for
		// ARGB_8888.
		@SuppressWarnings("deprecation")
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading_bg).showImageForEmptyUri(R.drawable.user_default)
				.showImageOnFail(R.drawable.user_default).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).build();

		// Images are cached on disk under the image folder of StorageUtils.cachePath, with no size
		// limit on that folder.
		File cacheDir = new File(StorageUtils.cachePath + "image/");
		// Three loader threads run just below normal priority; the memory cache holds weak
		// references within 2 MB and keeps one size per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).discCache(new UnlimitedDiskCache(cacheDir))
				.threadPriority(Thread.NORM_PRIORITY - 1).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024).defaultDisplayImageOptions(options).build();

		// ImageLoader is a singleton, so this configuration holds app-wide once init has run.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 模版加载使用
	 * 
	 * @param activity
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static DisplayImageOptions imageLoaderItemOptions(Activity activity) {
		// Only the empty-URI placeholder differs from the defaults set in initImageLoader; this
		// builder sets no loading or failure image.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(activity.getResources().getDrawable(R.drawable.treatise)).build();
	}

	@SuppressWarnings("deprecation")
	public static DisplayImageOptions imageLoaderVideoOptions(Activity activity) {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(activity.getResources().getDrawable(R.drawable.teacher_video_default))
				.build();
	}

	/**
	 * 判断是否安装了微信
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean isHasWx(Activity activity) {
		IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, null);
		wxApi.registerApp("YOUR_WX_APP_ID");
		// True only when WeChat is installed and its supported API level reaches the pay level, so
		// a true result means a pay request can be sent.
		return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				baos.flush();
				baos.close();
				// Reading the bytes after close works because closing a ByteArrayOutputStream
				// leaves its buffer intact; the finally block closing again is harmless for the
				// same reason.
				byte[] bitmapBytes = baos.toByteArray();
				return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (baos != null) {
						baos.flush();
						baos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static Bitmap base64ToBitmap(String base64Str) {
		// Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
		// gives null when the bytes are not an image.
		byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decode, 0, decode.length);
	}

	/**
	 * 从文件读取图片
	 * 
	 * @param filePath
	 * @return
	 */
	public static Bitmap fromFile(String filePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Decodes at full size with default options and gives null when the file is missing or not
		// an image.
		return BitmapFactory.decodeFile(filePath, opts);
	}

	/**
	 * 压缩图片大小至 50kb以内
	 * 
	 * @param bmp
	 * @return
	 */
	public static Bitmap compressImage(Bitmap bmp) {
		int quality = 100;
		long length = 0;
		int maxSize = 50;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The first pass at quality 100 only measures the size; if it is 50 KB or less the loop is
		// skipped.
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
		length = os.toByteArray().length;
		// Each pass compresses at the current quality and then lowers it by 10, so the qualities
		// tried are 100, 100, 90, down to 0; the loop ends at 50 KB or less, or once quality drops
		// below 0, keeping the last result either way.
		while (length / 1024 > maxSize && quality >= 0) {
			// 循环清除baos 容器数据
			os.reset();
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
			quality = quality - 10;
			length = os.toByteArray().length;
		}
		// The returned bitmap is decoded from the compressed JPEG bytes, so it carries the quality
		// loss but not the byte size.
		ByteArrayInputStream swap = new ByteArrayInputStream(os.toByteArray());
		return BitmapFactory.decodeStream(swap, null, null);
	}

	/**
	 * 保存图片到本地
	 * 
	 * @param bmp
	 * @return
	 */
	public static String saveBitmap(Bitmap bmp) {

		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			String cachePath = StorageUtils.cachePath;
			// Falls back to the external storage root when StorageUtils.cachePath is null.
			File appDir = cachePath == null ? Environment.getExternalStorageDirectory() : new File(cachePath);
			String fileName = "avatar.png";
			File file = new File(appDir, fileName);
			// An old avatar.png is removed so the new image replaces it; if deletion fails, the
			// current millisecond time is appended after ".png" to get a fresh name.
			if (file.exists()) {
				boolean isDelete = file.delete();
				if (!isDelete) {
					fileName = fileName + System.currentTimeMillis();
					file = new File(appDir, fileName);
				}
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				logException(e);
				return null;
			} finally {
				IOUtil.closeQuietly(fos);
			}
			// Gives the absolute path of the written file, or null when storage is not mounted or
			// writing failed.
			return file.getAbsolutePath();
		}
		return null;
	}

	public static String saveCompanyBitmap(Bitmap bmp, String imgName) {

		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {

			// -------------------保存到本地
			String cachePath = StorageUtils.cachePath;
			File appDir = cachePath == null ? Environment.getExternalStorageDirectory() : new File(cachePath);

			String fileName = imgName;
			File file = new File(appDir, fileName);
			// Unlike saveBitmap, the old file is deleted only when it is a regular file; a
			// directory with that name is left alone and the open below then fails.
			if (file.exists() && file.isFile()) {
				boolean isDelete = file.delete();
				if (!isDelete) {
					fileName = imgName + System.currentTimeMillis();
					file = new File(appDir, fileName);
				}
			}
			BufferedOutputStream bos = null;
			try {
				bos = new BufferedOutputStream(new FileOutputStream(file));
				// Written as JPEG at quality 100, so transparency is lost, unlike the PNG written
				// by saveBitmap.
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
			} catch (IOException e) {
				logException(e);
				return null;
			} finally {
				IOUtil.closeQuietly(bos);
			}
			return file.getAbsolutePath();
		}
		return null;
	}

	/** 支付 相关*/

	/**
	 * 生成签名
	 */
	public static String generateSign(PayReq appBean) {
		String key = "YOUR_WX_API_KEY";
		StringBuilder sb = new StringBuilder();
		// Fields are appended in ascending key order (appid, noncestr, package, partnerid,
		// prepayid, timestamp), and the API key always goes last as &key=, which is how WeChat pay
		// sign strings are built.
		sb.append("appid=YOUR_WX_APP_ID");
		sb.append("&noncestr=" + appBean.nonceStr);
		sb.append("&package=" + appBean.packageValue);
		sb.append("&partnerid=YOUR_WX_PARTNER_ID");
		sb.append("&prepayid=" + appBean.prepayId);
		sb.append("&timestamp=" + appBean.timeStamp);
		sb.append("&key=" + key);
		String appSign = MessageDigestUtils.getMessageDigest(sb.toString().getBytes());
		// The digest from MessageDigestUtils is uppercased before use as the sign.
		return appSign.toUpperCase();
	}

	/**
	 * 随机字符串
	 * 
	 * @return
	 */
	public static String generateNonceString() {
		// Removing the four dashes from a random UUID leaves 32 hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * 检测是不是华为（当前固定返回 false）
	 * 
	 * @return
	 */
	public static boolean isHuawei() {
		return false;
	}

	/**
	 * 检测权限的问题，如果没有权限则提示
	 * 
	 * @param activity
	 */
	public static void permissionDialog(final Activity activity, String perStr) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(perStr);
		// The button labelled "取消" has no listener, so pressing it only closes the dialog.
		builder.setPositiveButton("取消", null);
		builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The "/" action is replaced by setAction below; the explicit ComponentName opens
				// the system Settings main screen.
				Intent intent = new Intent("/");
				ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.Settings");
				intent.setComponent(cm);
				intent.setAction("android.intent.action.VIEW");
				activity.startActivity(intent);
			}
		});

		Dialog dialog = builder.create();
		// Not cancelable, so back or tapping outside does not close it; the user has to press one
		// of the two buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 权限判断（以存储写入权限为准）
	 */
	@SuppressLint("NewApi")
	public static void permissionJudge(Activity activity, int requestCode, String[] permissions, Runnable performs) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only WRITE_EXTERNAL_STORAGE is checked, whatever the permissions array holds; if it
			// is granted, performs runs at once.
			if (activity.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// The request result comes back through the activity's onRequestPermissionsResult
				// with requestCode; performs is not run on this path, so the caller must run it
				// there.
				activity.requestPermissions(permissions, requestCode);
			} else {
				if (performs != null) {
					performs.run();
				}
			}
		} else {
			// Below Android 6.0, permissions are granted at install time, so performs runs without
			// any check.
			if (performs != null) {
				performs.run();
			}
		}
	}

	/**
	 * 权限判断（以存储写入权限为准）
	 */
	@SuppressLint("NewApi")
	public static void permissionJudge(Fragment fragment, int requestCode, String[] permissions, Runnable performs) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (fragment.getActivity().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// Requesting through the fragment sends the result to the fragment's own
				// onRequestPermissionsResult instead of the activity's.
				fragment.requestPermissions(permissions, requestCode);
			} else {
				if (performs != null) {
					performs.run();
				}
			}
		} else {
			if (performs != null) {
				performs.run();
			}
		}
	}

	/**
	 * 判断当前 内存卡权限落实
	 * 
	 * @param activity
	 * @return
	 */
	public static void permissionJudge(Activity activity, int requestCode, Runnable performs) {
		permissionJudge(activity, requestCode, new String[] { permission.WRITE_EXTERNAL_STORAGE }, performs);
	}

	public static void permissionJudge(Fragment fragment, int requestCode, Runnable performs) {
		permissionJudge(fragment, requestCode, new String[] { permission.WRITE_EXTERNAL_STORAGE }, performs);
	}

	/**
	 * 读取 assets 中的脚本并转为 Base64 字符串
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static String getScript(Context context, String fileName) throws IOException {
		InputStream is = context.getAssets().open(fileName);
		// The buffer is sized from available() and filled by a single read, so the whole asset is
		// expected to come in one call.
		byte[] buffer = new byte[is.available()];
		is.read(buffer);
		is.close();
		// NO_WRAP gives one line with no newline breaks inside the encoded text.
		return Base64.encodeToString(buffer, Base64.NO_WRAP);
	}

	/**
	 * 解密
	 * 
	 * @param decrypt
	 * @param strKey
	 * @return
	 * @throws IOException
	 * @throws Exception
	 */
	public static String decrypt(String decrypt, String strKey) throws IOException, Exception {
		if (decrypt != null && !decrypt.equals("") && strKey != null && !strKey.equals("")) {

			int len = strKey.length();
			// DES needs an 8-byte key: short keys are padded with '0', so "abc" becomes
			// "abc00000", and longer ones are cut to 8, so "abcdefghij" becomes "abcdefgh".
			while (len < 8) {
				strKey = strKey + "0";
				len = strKey.length();
			}
			if (len > 8) {
				strKey = strKey.substring(0, 8);
			}
			return AppUtils.decryptDes(decrypt, strKey);
		} else {
			// A null or empty ciphertext or key gives "" without trying to decrypt.
			return "";
		}
	}

	/**
	 * DES 解密
	 * 
	 * @param decrypt
	 * @param key
	 * @return
	 * @throws Exception
	 */
	private static String decryptDes(String decrypt, String key) throws Exception {
		// The input is Base64 text; the decoded bytes are the DES ciphertext.
		byte[] decrypt_buff = Base64.decode(decrypt, Base64.DEFAULT);

		AlgorithmParameterSpec ivp = new IvParameterSpec(iv);
		// The key bytes come from the platform default charset, so the 8-character key gives 8
		// bytes only for single-byte characters.
		SecretKey secretKey = new SecretKeySpec(key.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, ivp);
		byte[] decrypted = cipher.doFinal(decrypt_buff);

		// Wrong key or corrupt input makes doFinal throw, usually on the padding check, rather
		// than return garbage text.
		return new String(decrypted, "UTF-8");
	}

	/**
	 * 弹出升级提示框
	 * 
	 * @param ctx
	 */
	public static void pleaseUpgradeVersions(Context ctx) {
		Dialog dialog = new Dialog(ctx);
		dialog.setTitle("请升级到新版本");
		dialog.show();
	}

	/**
	 * 根据点赞加分信息给本地用户分数 <br/>
	 * 
	 * @param info
	 * @return
	 */
	public static int updateUserPoint(Context context, String info) {
		int count;
		int point;
		int fansLevel;
		// Each field falls back to -1 on its own, so a response can lack any one of the three
		// without the others being lost.
		count = parseJsonInt(info, "count");
		point = parseJsonInt(info, "total");
		fansLevel = parseJsonInt(info, "fansLevel");

		UserVip userVip = getUserVipInfo(context);
		if (!(context == null || userVip == null)) {
			// A missing fansLevel (-1) can never be higher than the stored level, so no toast
			// appears for it.
			if (userVip.getFansLevel() < fansLevel) {
				Toast.makeText(context, "恭喜您升级了 当前粉丝等级为Lv" + fansLevel, Toast.LENGTH_SHORT).show();
			}
			// parseJsonInt gives -1 for a missing or malformed value, which keeps the stored one.
			if (fansLevel >= 0) userVip.setFansLevel(fansLevel);
			if (point >= 0) userVip.setPoint(point);
			saveUserVipInfo(new Gson().toJson(userVip, UserVip.class), context);
		}
		return count;
	}

	/**
	 * 获取城市 列表
	 * 
	 * @return
	 */
	public static List<String> getCityList() {
		// A new list is built on each call, so callers may change it; the 34 names start with the
		// four municipalities, then the provinces and regions.
		List<String> arr = new ArrayList<String>();
		arr.add("北京市");
		arr.add("天津市");
		arr.add("上海市");
		arr.add("重庆市");
		arr.add("河北省");
		arr.add("山西省");
		arr.add("辽宁省");
		arr.add("吉林省");
		arr.add("黑龙江省");
		arr.add("江苏省");
		arr.add("浙江省");
		arr.add("安徽省");
		arr.add("福建省");
		arr.add("江西省");
		arr.add("山东省");
		arr.add("河南省");
		arr.add("湖北省");
		arr.add("湖南省");
		arr.add("广东省");
		arr.add("甘肃省");
		arr.add("四川省");
		arr.add("贵州省");
		arr.add("海南省");
		arr.add("云南省");
		arr.add("青海省");
		arr.add("陕西省");
		arr.add("广西省");
		arr.add("西藏自治区");
		arr.add("宁夏回族自治区");
		arr.add("新疆维吾尔自治区");
		arr.add("内蒙古自治区");
		arr.add("澳门特别行政区");
		arr.add("香港特别行政区");
		arr.add("台湾省");
		return arr;
	}

}
