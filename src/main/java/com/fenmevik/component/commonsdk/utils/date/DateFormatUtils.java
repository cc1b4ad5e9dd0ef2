package com.fenmevik.component.commonsdk.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the API are Unix times in seconds. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** The news-list date: 刚刚 within a minute, then minutes, then hours within a day, else the day. */
    public static String getNewsDateIndex20190610(long seconds) {
        long ago = System.currentTimeMillis() / 1000L - seconds;
        if (ago < 0 || ago >= 86400) {
            return TimeFormat(seconds, "yyyy-MM-dd");
        }
        return ago < 60 ? "刚刚" : ago < 3600 ? ago / 60 + "分钟前" : ago / 3600 + "小时前";
    }

    public static String TimeFormat(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
