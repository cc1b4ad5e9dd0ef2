/*
 * Hides the soft keyboard with the focused view's window token. It falls back to the decor view
 * when nothing has focus.
 */
package com.tormenix.xsb_richEditText.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object Util {
    /** Closes the soft keyboard of the activity's focused window. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
