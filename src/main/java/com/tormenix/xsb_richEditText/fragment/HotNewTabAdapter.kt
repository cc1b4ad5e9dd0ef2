package com.tormenix.xsb_richEditText.fragment

import com.pribevan.view.tablayout.VerticalTabLayout

/** The two orders of the circle list: hot first (tab 0), newest first (tab 1). */
class HotNewTabAdapter : VerticalTabLayout.TabAdapter {
    private val titles = listOf("热门", "最新")

    override fun getCount() = titles.size

    override fun getTitle(position: Int) = titles[position]
}
