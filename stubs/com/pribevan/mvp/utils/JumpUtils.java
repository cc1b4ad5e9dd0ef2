/*
 * Stand-in for the vendor MVP library's navigation helper: a route is a URI (a route string resource
 * or a link); the activity whose intent filter holds it is started, with the bundle as extras.
 */
package com.pribevan.mvp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class JumpUtils {
    private JumpUtils() {
    }

    public static void activityJump(Activity activity, int route, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(route)));
        activity.startActivity(intent.putExtras(extras));
    }

    public static void activityJump(Activity activity, String route) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(route)));
    }

    public static String getString(String key, Intent intent) {
        return intent.getStringExtra(key);
    }

    /** -1 when the extra is absent. */
    public static int getInt(String key, Intent intent) {
        return intent.getIntExtra(key, -1);
    }
}
