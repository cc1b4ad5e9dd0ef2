package com.tormenix.xsb_richEditText.models

/** A circle as the all-circles list gives it. */
class ForumTopicData : ForumSubjectData()
