/*
 * Handles the tag request for a tapped circle under request code 0. A null or empty tag list ends
 * the choice at once through SelectCirclesActivity with no tags. A non-empty list opens the
 * fragment's tag dialog for that circle. A failed request shows its message as a toast.
 */
package com.tormenix.xsb_richEditText.fragment

import android.widget.Toast
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData

/** The tags of a tapped circle: none chooses the circle at once, some open the tag dialog. */
open class CircleTagCallBack(
    private val fragment: SelectCircleSingleCategoryFragment,
    private val data: ForumSubjectData,
) : NetCallBack() {
    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    fun success(tags: List<ForumTagData>?) {
        // The cast in the empty branch needs the fragment to be hosted by SelectCirclesActivity.
        if (tags.isNullOrEmpty()) {
            (fragment.requireActivity() as SelectCirclesActivity).onSelectedCircles(data, emptyList())
        } else {
            fragment.showTagSelectDialog(tags, data)
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    fun fail(errorMsg: String?, errorCode: Int) {
        Toast.makeText(fragment.requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
    }
}
