package com.tormenix.xsb_richEditText.strategies.styles.toolbar

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ARE_ToolbarDefault {
    /** Focuses the view and opens the soft keyboard on it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
