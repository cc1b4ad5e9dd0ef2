/*
 * Null-tolerant emptiness checks for strings. Whitespace counts as content, so " " is not empty.
 */
package com.fenmevik.component.commonsdk.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
