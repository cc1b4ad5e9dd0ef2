/*
 * Gates an action on sign-in. When signed in, it returns false and does nothing else. Otherwise it
 * opens the login route URI with an ACTION_VIEW intent for a result under requestCode and returns
 * true, so the caller can stop and wait for onActivityResult.
 */
package com.tormenix.xsb_richEditText.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.tormenix.xsb_richEditTex.R

class RequestUtil {
    companion object {
        /** Signed out: starts the login route for [requestCode] and returns true. */
        fun checkLoginAndToLogin(activity: Activity, requestCode: Int): Boolean {
            if (XSBCoreApplication.getInstance().isLogin) {
                return false
            }
            val login = Uri.parse(activity.getString(R.string.are_router_login))
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, login), requestCode)
            return true
        }
    }
}
