/*
 * Holds a post's attachment image URLs; the list may be null.
 */
package com.tormenix.xsb_richEditText.models

class ForumDetailData {
    var attachmentImageUrls: List<String>? = null
}
