package com.tormenix.xsb_richEditText.fragment

/** The recently used circles, shown as tags in their own item layout. */
class RecentSelectAdapter(layoutRes: Int) : CircleSearchAdapter(layoutRes)
