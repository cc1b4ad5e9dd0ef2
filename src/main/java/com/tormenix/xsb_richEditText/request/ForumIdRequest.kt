/*
 * Wraps the nullable post id that getPostDetail is requested with.
 */
package com.tormenix.xsb_richEditText.request

class ForumIdRequest(val id: String?)
