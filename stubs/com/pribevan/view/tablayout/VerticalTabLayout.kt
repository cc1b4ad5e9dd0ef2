/* Stand-in for the vendor's vertical tab strip (not served): one text tab per adapter title, stacked;
   a tap on another tab highlights it and tells the listener. */
package com.pribevan.view.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class VerticalTabLayout(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    interface TabAdapter {
        fun getCount(): Int
        fun getTitle(position: Int): String
    }

    fun interface OnTabChangeListener {
        fun onTabChanged(tab: View, position: Int)
    }

    val contentLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    var currentTab = 0
    private var listener: OnTabChangeListener? = null

    init {
        addView(contentLayout)
    }

    fun setTabAdapter(adapter: TabAdapter) {
        contentLayout.removeAllViews()
        for (position in 0 until adapter.getCount()) {
            contentLayout.addView(TextView(context).apply {
                text = adapter.getTitle(position)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                selectText(this, false, position)
                setOnClickListener { select(position) }
            })
        }
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        this.listener = listener
    }

    fun selectText(tab: View, selected: Boolean, position: Int) {
        (tab as TextView).run {
            isSelected = selected
            typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(if (selected) Color.BLACK else Color.GRAY)
        }
        if (selected) currentTab = position
    }

    private fun select(position: Int) {
        if (position == currentTab) return
        selectText(contentLayout.getChildAt(currentTab), false, currentTab)
        val tab = contentLayout.getChildAt(position)
        selectText(tab, true, position)
        listener?.onTabChanged(tab, position)
    }
}
