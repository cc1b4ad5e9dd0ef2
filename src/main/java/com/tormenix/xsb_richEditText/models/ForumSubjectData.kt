package com.tormenix.xsb_richEditText.models

/** A circle (subject) of the forum. */
open class ForumSubjectData {
    var id: String? = null
    var name: String? = null
    var linkUrl: String? = null
}
