package com.cyvoto.dhjk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyvoto.dhjk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "appchina";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean ENABLE_EXTRA = false;
    public static final String CHANNEL = "appchina";
    public static final String STORE_PACKAGE = "com.yingyonghui.market";
    public static final String STORE_URL = "http://www.appchina.com/app/com.cyvoto.dhjk";
    public static final boolean ENABLE_STORE = true;
    public static final String STORE_MARKET_URL = "market://details?id=com.cyvoto.dhjk";
}
