package com.fenmevik.qingyuan;

/**
 * The one setting that points the app at its back end: the system property {@code qingyuan.base_url},
 * by default the stand-in server (stubs/standin) on this machine.
 */
public final class ServerSettings {
    public static final String BASE_URL_PROPERTY = "qingyuan.base_url";

    private ServerSettings() {
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8723/");
    }
}
