/*
 * Declares EmojiJsonGroup with no properties, methods or constructor parameters.
 */
package com.tormenix.xsb_richEditText.emojipanel

class EmojiJsonGroup
