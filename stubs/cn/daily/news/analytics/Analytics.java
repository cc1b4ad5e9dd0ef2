/* Stand-in for the analytics SDK: an event is built with create(...).setEventName(...).build() and send() records it in the log (tag "Analytics"). */
package cn.daily.news.analytics;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private final String eventCode;
    private final String module;
    private String eventName;

    private Analytics(String eventCode, String module) {
        this.eventCode = eventCode;
        this.module = module;
    }

    public static Analytics create(Context context, String eventCode, String module, boolean flag) {
        return new Analytics(eventCode, module);
    }

    public Analytics setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public Analytics build() {
        return this;
    }

    public void send() {
        Log.i("Analytics", eventCode + " " + module + " " + eventName);
    }
}
