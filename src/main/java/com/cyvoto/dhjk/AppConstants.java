/*
 * Holds the app's shared constants plus a few process-wide mutable objects as interface fields,
 * which Java makes public, static and final, so a class such as NavBarActivity can implement the
 * interface and use them unqualified. Final covers only the references: the two Point objects, the
 * two maps and the Push instance can still change, and every reader sees the same instances.
 * SplashActivity fills the Point fields and runs its wait on the executor, and the fragments use
 * the request codes.
 */
package com.cyvoto.dhjk;

import android.graphics.Point;

import com.cyvoto.dhjk.model.DownLoadModel;
import com.cyvoto.dhjk.model.Push;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.common.Callback;

/**
 * 常量类
 */
public interface AppConstants {

    boolean DEBUG_MODE = false;

    int RESULT_ERROR = 400;

    /**
     * Request codes. SanJiaFragment uses REQUEST_REFRESH as a permission request code, and
     * WebViewFragment uses it as an activity result code; the two arrive through different
     * callbacks.
     */
    int REQUEST_REFRESH = 100;
    int REQUEST_OTHER = 102;
    int REQUEST_STORAGE_PERMISSION = 200;
    int REQUEST_FILE_CHOOSER = 300;

    /**
     * Intent extra keys. OperationActivity writes "needBack" and "url" as literals, so renaming a
     * value here breaks that link.
     */
    String KEY_NEED_FINISH = "needFinish";
    String KEY_NEED_BACK = "needBack";
    String KEY_USER_VIP_INFO = "userVipInfo";
    String KEY_USER_INFO = "userinfo";
    String KEY_PAID_IN_APP = "paidInApp";
    String KEY_CLASS_NAME = "className";
    String KEY_ORDER_ID = "orderId";
    String KEY_TITLE_ACTIVITY = "title_activity";

    String KEY_PRIVATE = "private";
    String KEY_AUTO_UPDATE = "autoupdate";
    String KEY_GUIDANCE_VERSION = "guidanceVersion";
    String KEY_NOW_DAY_DATE = "nowDayDate";
    String KEY_IS_NEED_UPDATE = "isNeedUpdate";

    String KEY_TOKEN = "token";
    String KEY_DATA = "data";
    String KEY_VIP_ID = "vipId";
    String KEY_QUERY = "query";
    String KEY_URL = "url";

    String AUTH_USERNAME_HEADER = "X-Auth-Username";
    String AUTH_PASSWORD_HEADER = "X-Auth-Password";
    String AUTH_TOKEN_HEADER = "X-Auth-Token";
    String INVITE_CODE_HEADER = "X-Invite-Code";
    String VERSION_HEADER = "X-Version";
    String DEVICE_TYPE_HEADER = "X-Device-Type";
    String VIP_HEADER = "X-ZhuLong-Vip";
    String UNION_ID_HEADER = "X-Union-Id";
    String DEVICE_ID_HEADER = "X-Device-Id";

    String AVATAR_FILE_NAME = "avatar.png";

    String PREFS_NAME = "cyvoto.dhjk";

    // Authority of the manifest's FileProvider, through which viewers and the installer read
    // downloaded files.
    String FILE_PROVIDER = "com.cyvoto.dhjk.fileprovider";

    String TEST_HOST = "test.portal.example";
    String HOST = "portal.example";
    String HOST_ALIAS = "portal.example";
    String BASE_URL = "https://portal.example";
    String BASE_URL_ALIAS = "https://portal.example";
    String MOBILE_URL = "https://portal.example/mobile";
    String API_URL = "https://portal.example/portal/";
    String API_URL_ALIAS = "https://portal.example/portal/";
    String MOBILE_URL_ALIAS = "https://portal.example/mobile";
    String PAY_ALI_URL = "https://portal.example/portal/pay/ali";
    String SHOP_URL = "https://portal.example/mobile/shop/home";
    String MINE_URL = "https://portal.example/mobile/mine";
    String SHARE_URL = "https://portal.example/appshare.html";
    String VIP_IMAGE_URL = "https://portal.example/vip/buyvip1.jpg";
    String WECHAT_PAY_URL = "https://portal.example/portal/pay/wechat";
    String WX_APP_ID = "YOUR_WX_APP_ID";
    String APP_KEY = "YOUR_APP_KEY";

    String CHANNEL_360 = "_360";
    String CHANNEL_BAIDU = "baidu";
    String CHANNEL_XIAOMI = "xiaomi";
    String CHANNEL_HUAWEI = "huawei";
    String CHANNEL_HIAPK = "hiapk";
    String CHANNEL_TENCENT = "tencent";
    String CHANNEL_RAILWAY = "railway";

    /**
     * windowSize holds the display size in pixels and screenSize the same size in dp;
     * SplashActivity.onCreate sets both.
     */
    Point windowSize = new Point();
    Point screenSize = new Point();

    Map<String, Callback.CommonCallback> downloadCallbacks = new HashMap<>();
    Map<String, DownLoadModel> downloadModels = new HashMap<>();

    /**
     * A cached pool reuses idle threads and creates new ones on demand, with no upper bound.
     */
    ExecutorService executor = Executors.newCachedThreadPool();

    Push push = new Push();
}
