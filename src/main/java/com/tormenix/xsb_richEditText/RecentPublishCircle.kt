package com.tormenix.xsb_richEditText

import android.content.SharedPreferences
import com.google.gson.Gson
import com.tormenix.xsb_richEditText.models.ForumSubjectData

private const val KEY_RECENT_PUBLISH_CIRCLES = "recent_publish_circles"

/** The device store of the recently used circles; SelectCirclesActivity opens it. */
internal var recentPublishCircleStore: SharedPreferences? = null

/** The circles recently published in, newest first. */
fun getUserRecentPublishCircle(): MutableList<ForumSubjectData> {
    val json = recentPublishCircleStore?.getString(KEY_RECENT_PUBLISH_CIRCLES, null) ?: return ArrayList()
    return Gson().fromJson(json, Array<ForumSubjectData>::class.java).toMutableList()
}

/** Puts the circle first among the recent ones (ten at most). */
fun saveUserRecentPublishCircle(circle: ForumSubjectData) {
    val recent = listOf(circle) + getUserRecentPublishCircle().filter { it.id != circle.id }.take(9)
    recentPublishCircleStore?.edit()?.putString(KEY_RECENT_PUBLISH_CIRCLES, Gson().toJson(recent))?.apply()
}
