/*
 * Only stores each platform's keys in a private map that nothing reads back.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's platform keys, which no package registry serves. It keeps
 * the keys each platform was given; no share or sign-in service is behind them here.
 */
public class PlatformConfig {

    private static final Map<String, String[]> platforms = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        platforms.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        platforms.put("qq", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        platforms.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }
}
