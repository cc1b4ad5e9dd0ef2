package com.tormenix.xsb_richEditText.models

/** A tag (label) of a circle. */
class ForumTagData {
    var id: String? = null
    var name: String? = null
}
