/* Stand-in for MVPArms' AppManager: shows short messages and starts activities from the app. */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

public final class AppManager {
    private static AppManager sAppManager;
    private final Application mApplication;

    public AppManager(Application application) {
        mApplication = application;
        sAppManager = this;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void showSnackbar(String message) {
        // Shows a Toast; MVPArms' AppManager shows a Snackbar on the foreground activity instead.
        Toast.makeText(mApplication, message, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Intent intent) {
        mApplication.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
