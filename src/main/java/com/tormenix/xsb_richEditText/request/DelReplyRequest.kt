/*
 * Declares DelReplyRequest with no properties, methods or constructor parameters.
 */
package com.tormenix.xsb_richEditText.request

class DelReplyRequest
