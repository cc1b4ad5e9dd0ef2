/*
 * Loads one forum post and hands it to a subclass. initView uses the fragment's root as the host
 * group unless parentViewGroup is already set, then requests the post detail with request code 0.
 * On success it inflates the image-text block into that group and calls initForumDetailType; on
 * failure it shows the error message as a toast. A subclass can therefore place the block
 * elsewhere by setting parentViewGroup before initView runs.
 */
package com.tormenix.xsb_richEditText.fragment

import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.tormenix.xsb_richEditTex.databinding.ForumDetailFragmentBinding
import com.tormenix.xsb_richEditTex.databinding.ForumDetailNewImageTextBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.request.ForumIdRequest

/**
 * Base of the forum post details: loads the post whose id is the argument "id", puts the content
 * layout (images on a three-column grid) into parentViewGroup and lets the subclass fill it by type.
 */
abstract class BaseNewsRichTextDetailFragment : BaseVBFragment<ForumDetailFragmentBinding>() {
    /**
     * Another name for the base class's mViewBinding; reads and writes both go straight through to
     * it.
     */
    var mBinding: ForumDetailFragmentBinding
        get() = mViewBinding
        set(value) {
            mViewBinding = value
        }
    var contentLayoutBinding: ForumDetailNewImageTextBinding? = null
    var parentViewGroup: ViewGroup? = null

    abstract fun initForumDetailType(forumDetailData: ForumDetailData)

    override fun initView(mViewBinding: ForumDetailFragmentBinding) {
        if (parentViewGroup == null) parentViewGroup = mViewBinding.root
        CreateTaskFactory.createTask(object : NetCallBack() {
            // Both handlers carry netRequestCode 0, the same code passed to createTask at the end
            // of this call, which pairs them with this request.
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(forumDetailData: ForumDetailData) {
                // Attached to parentViewGroup at once, so each successful load adds one more
                // block. The three-column grid is set before initForumDetailType, so the subclass
                // finds the image list already laid out.
                contentLayoutBinding = ForumDetailNewImageTextBinding.inflate(layoutInflater, parentViewGroup, true)
                    .apply { recyclerImage.layoutManager = GridLayoutManager(requireContext(), 3) }
                initForumDetailType(forumDetailData)
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            fun fail(errorMsg: String?, errorCode: Int) {
                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
            }
        }, NetApiInstance.netApi.getPostDetail(ForumIdRequest(arguments?.getString("id"))), 0)
    }
}
