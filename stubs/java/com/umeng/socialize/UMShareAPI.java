/*
 * One shared instance that has none of Umeng's share or sign-in methods.
 */
package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's entry point, which no package registry serves: one shared
 * instance on the application context, with no share service behind it.
 */
public class UMShareAPI {

    /**
     * Umeng's common SDK (UMConfigure) looks for this field to tell that the share SDK is of a
     * version it works with.
     */
    private static boolean isZyb;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }
}
