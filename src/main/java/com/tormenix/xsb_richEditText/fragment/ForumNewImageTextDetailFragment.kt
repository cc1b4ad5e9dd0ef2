/*
 * Shows the image-and-text kind of forum detail. When detail data arrives, it reveals the
 * image-text section and fills a grid with thumbnails of the attachment images. Tapping a
 * thumbnail opens a preview dialog at that image. The view comes from a binding built by
 * reflection for the base fragment class, and the root is kept as parentViewGroup when it is a
 * ViewGroup.
 */
package com.tormenix.xsb_richEditText.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.ext.BindingReflex
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.getImgZipUrl
import com.pribevan.mvp.utils.getScreenWidth
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_news.ItemDecoration.GridDividerItemDecoration

class ForumNewImageTextDetailFragment : BaseNewsRichTextDetailFragment() {

    override fun initForumDetailType(forumDetailData: ForumDetailData) {
        // If contentLayoutBinding is null, the whole block is skipped and nothing is shown or
        // bound.
        contentLayoutBinding?.run {
            clNewImageText.isVisible = true
            // A null or empty URL list hides the grid, but the adapter and decoration are still
            // attached below.
            recyclerImage.isVisible = !forumDetailData.attachmentImageUrls.isNullOrEmpty()

            // Only exactly four images switch to two columns. The grid is then narrowed to two
            // thirds of the usable width: a 1080 px screen with 30 px margins on each side gives
            // (1080 - 60) * 2 / 3 = 680 px. Any other count keeps the layout manager's existing
            // span count and width.
            if (forumDetailData.attachmentImageUrls?.size == 4) {
                //两列布局
                (recyclerImage.layoutManager as? GridLayoutManager)?.spanCount = 2
                (recyclerImage.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    width = (getScreenWidth() - leftMargin - rightMargin) * 2 / 3
                }
            }
            // Each cell loads a compressed URL sized to a third of the screen width (360 px on a
            // 1080 px screen). The same default drawable is used while loading and on failure.
            val adapter = object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(
                forumDetailData.attachmentImageUrls,
                R.layout.xsb_richtext_item_forum_new_text_img_pic) {
                override fun setViewData(
                    holder: BaseRecycleViewHolder,
                    data: String?,
                    position: Int,
                ) {
                    holder.getView<ImageView>(R.id.ivPic).run {
                        Glide.with(this)
                            .load(getImgZipUrl(data, getScreenWidth() / 3))
                            .placeholder(R.drawable.news_bg_pic_default)
                            .error(R.drawable.news_bg_pic_default)
                            .into(this)
                    }
                }
            }
            // The preview opens at the tapped index, with deletion off and the forum-image-text
            // flag on. It gets the adapter's own URL list.
            adapter.setOnItemClickListener { _, _, position ->
                val imagePreViewFragment = ImagePreViewFragment()
                imagePreViewFragment.currentIndex = position
                imagePreViewFragment.setIsFromForumNewImageTextDetailFragment(true)
                imagePreViewFragment.hasDel = false
                imagePreViewFragment.setData(adapter.data as ArrayList<String>)
                imagePreViewFragment.show(
                    childFragmentManager,
                    "ImagePreViewFragment"
                )
            }
            recyclerImage.adapter = adapter
            // Adds a 6 dp divider in the translucent colour between grid cells.
            recyclerImage.addItemDecoration(GridDividerItemDecoration(DensityUtil.dpToPx(context, 6F),
                ResourcesCompat.getColor(resources, R.color.translucent, null)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is resolved against BaseNewsRichTextDetailFragment rather than this class,
        // so this fragment inflates the base fragment's layout.
        mBinding = BindingReflex.reflexViewBinding(BaseNewsRichTextDetailFragment::class.java,
            layoutInflater)
        if (mBinding.root is ViewGroup) parentViewGroup = mBinding.root
        return mBinding.root
    }
}
