/* Stand-in for the vendor's NewsSearchItemDecoration (not served): a gap after each item and below it. */
package com.pribevan.xsb_news.ItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewsSearchItemDecoration(private val space: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, space, bottomSpace)
    }
}
