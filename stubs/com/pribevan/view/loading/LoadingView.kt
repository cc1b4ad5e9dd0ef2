/* Stand-in for the vendor's loading view (not served): a spinner with a text while loading, then
   hidden, or a page with a picture and a message (grey for empty, red for an error). */
package com.pribevan.view.loading

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class LoadingView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val progressBar = ProgressBar(context)
    val imageView = ImageView(context)
    val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(progressBar)
        addView(imageView)
        addView(textView)
        visibility = GONE
    }

    fun startLoading(text: String) {
        show(true, text)
    }

    fun stopLoading() {
        visibility = GONE
    }

    fun stopLoadingError(imageRes: Int, message: String, isError: Boolean) {
        show(false, message)
        imageView.setImageResource(imageRes)
        textView.setTextColor(if (isError) Color.RED else Color.GRAY)
    }

    private fun show(loading: Boolean, text: String) {
        visibility = VISIBLE
        progressBar.visibility = if (loading) VISIBLE else GONE
        imageView.visibility = if (loading) GONE else VISIBLE
        textView.setTextColor(Color.GRAY)
        textView.text = text
    }
}
