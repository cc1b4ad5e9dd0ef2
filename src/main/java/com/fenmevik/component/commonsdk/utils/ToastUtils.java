package com.fenmevik.component.commonsdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Context sContext;

    private ToastUtils() {
    }

    /** The Application calls this on start: toasts are shown with its context. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
