package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK's entry point, which no package registry serves. There is no
 * push service here: it keeps the debug flag and the context it was started with, and nothing
 * else.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps the application context here, whereas JPush's init starts its push service.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
