package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.models.ForumSubjectData

/** A tapped recent circle goes the same way as one of the list. */
class RecentCircleTagCallBack(fragment: SelectCircleSingleCategoryFragment, data: ForumSubjectData) :
    CircleTagCallBack(fragment, data)
