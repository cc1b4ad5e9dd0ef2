package com.fenmevik.qingyuan;

/**
 * Auto-generated file. Do not modify!
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.fenmevik.qingyuan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "1.1.2";
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
    public static final String sku = "qyrmtzx-zsqy";
    public static final boolean IS_BUILD_MODULE = Boolean.parseBoolean("false") ;
    public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
    public static final boolean USE_CANARY = Boolean.parseBoolean("false");
}
