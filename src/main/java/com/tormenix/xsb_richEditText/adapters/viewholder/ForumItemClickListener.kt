/*
 * Receives a tapped circle together with its adapter position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import com.tormenix.xsb_richEditText.models.ForumSubjectData

interface ForumItemClickListener {
    fun onClickItem(data: ForumSubjectData, position: Int)
}
