/*
 * Declares ReplyData as an empty class with no properties or methods.
 */
package com.tormenix.xsb_richEditText.models

class ReplyData
