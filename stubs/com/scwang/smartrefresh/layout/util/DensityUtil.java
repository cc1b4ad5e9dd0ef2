/* Stand-in for SmartRefreshLayout 1.x's DensityUtil, handing on to 2.x's SmartUtil. */
package com.scwang.smartrefresh.layout.util;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}
