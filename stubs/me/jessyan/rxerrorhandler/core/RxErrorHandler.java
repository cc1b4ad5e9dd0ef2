/* Stand-in for RxErrorHandler's RxErrorHandler: where failed requests are reported (the log). */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public final class RxErrorHandler {
    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "request failed", t);
    }
}
