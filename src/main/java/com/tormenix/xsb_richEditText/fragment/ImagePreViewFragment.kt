/*
 * Shows a list of image URLs full screen in a ViewPager, with a k/n counter at the top left and an
 * optional delete button at the top right. hasDel and currentIndex are read when the view is made,
 * and currentIndex then follows the selected page. setData keeps the caller's list itself, so a
 * delete also removes the URL from that list. With the detail flag set, tapping any image closes
 * the dialog.
 */
package com.tormenix.xsb_richEditText.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R

/**
 * Full-screen pages of images opened at currentIndex, with "k/n" above them. With hasDel a delete
 * button takes the shown image off the list; opened from a post detail, a tap on an image closes it.
 */
class ImagePreViewFragment : DialogFragment() {
    var currentIndex = 0
    var hasDel = true
    private var fromForumNewImageTextDetail = false
    private var images = ArrayList<String>()

    fun setIsFromForumNewImageTextDetailFragment(value: Boolean) {
        fromForumNewImageTextDetail = value
    }

    fun setData(images: ArrayList<String>) {
        this.images = images
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the full-screen
        // title-less theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val indicator = TextView(context).apply { setTextColor(Color.WHITE) }
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // Each page's key is its ImageView, so a view matches its key only by identity.
            override fun isViewFromObject(view: View, item: Any) = view === item

            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which a delete
            // needs because all later positions shift.
            override fun getItemPosition(item: Any) = POSITION_NONE

            override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(context).also {
                // The default picture shows until Glide has loaded the URL.
                Glide.with(it).load(images[position]).placeholder(R.drawable.news_bg_pic_default).into(it)
                if (fromForumNewImageTextDetail) it.setOnClickListener { dismiss() }
                container.addView(it)
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // Keeps currentIndex and the counter in step, e.g. position 2 of 5 images shows 3/5.
        val showIndex = { position: Int ->
            currentIndex = position
            indicator.text = "${position + 1}/${images.size}"
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndex(position)
        })
        // The start page is set before the first showIndex, so the counter starts on the chosen
        // image.
        pager.currentItem = currentIndex
        showIndex(currentIndex)
        val delete = Button(context).apply {
            text = "删除"
            visibility = if (hasDel) View.VISIBLE else View.GONE
            setOnClickListener {
                // After removal the pager stays on the same index, which now holds the next image;
                // when the last image is deleted the pager moves to the new last one. Example:
                // deleting at 3/3 leaves 2/2.
                images.removeAt(pager.currentItem)
                if (images.isEmpty()) dismiss() else pager.adapter?.notifyDataSetChanged()
                showIndex(pager.currentItem)
            }
        }
        return FrameLayout(context).apply {
            addView(pager)
            addView(indicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
            addView(delete, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }
}
