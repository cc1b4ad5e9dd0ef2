/* Stand-in for the vendor's com.pribevan.utils.DensityUtil (not served). */
package com.pribevan.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
