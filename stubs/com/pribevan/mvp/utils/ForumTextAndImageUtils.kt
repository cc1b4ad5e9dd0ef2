/* Stand-in for top-level functions of the vendor's com.pribevan.mvp.utils (not served): the label of
   the circle choice, the screen width, and an image url asking the server for a narrower copy. */
package com.pribevan.mvp.utils

import android.content.res.Resources

fun getOldSelectTopicText(): String? = "选择圈子"

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getImgZipUrl(url: String?, width: Int): String =
    if (url.isNullOrEmpty()) "" else url + (if ('?' in url) "&" else "?") + "w=" + width
