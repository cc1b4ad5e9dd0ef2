/*
 * Holds the recommended circles in a nullable records list.
 */
package com.tormenix.xsb_richEditText.response

import com.tormenix.xsb_richEditText.models.ForumSubjectData

class GetRecommendTopicResponse {
    var records: List<ForumSubjectData>? = null
}
