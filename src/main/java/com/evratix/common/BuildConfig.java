package com.evratix.common;

/**
 * Auto-generated file. Do not modify!
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.evratix.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "1.1.2";
    public static final boolean USE_LOG = Boolean.parseBoolean("true");
    public static final boolean USE_ADVERT = Boolean.parseBoolean("true");
    public static final boolean USE_DOMAIN_SWITCH = Boolean.parseBoolean("false");
    public static final boolean USE_TOLL = Boolean.parseBoolean("true");
    public static final boolean USE_LOCAL_USER = Boolean.parseBoolean("true");
    public static final boolean USE_MUSIC = Boolean.parseBoolean("true");
    public static final boolean USE_CANARY = Boolean.parseBoolean("false");
}
