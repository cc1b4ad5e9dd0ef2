/*
 * Places all items in reading order and starts a new row when the next item would pass the right
 * padding. Each row is as tall as its tallest item. Every layout pass scraps and lays out all
 * items at once, with no scrolling, and auto-measure lets the RecyclerView size itself to the
 * result.
 */
package com.tormenix.xsb_richEditText.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Lays its items out left to right, starting a new row when the next one does not fit. */
class FlowLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // x > paddingLeft keeps an item wider than the row at the start of its own row instead
            // of wrapping again. Example with width 300, no padding and items 120 wide: the third
            // item would start at 240, and 240 + 120 = 360 > 300, so it moves to x 0 on the next
            // row.
            if (x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
