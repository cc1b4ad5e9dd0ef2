/* Stand-in for the vendor's com.pribevan.view.xrecyclerview.XRecyclerView (not served): a vertical list
   with pull to refresh and, when enabled and more is left, load-more at its end. */
package com.pribevan.view.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pribevan.adapter.BaseRecyclerAdapter

class XRecyclerView(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    interface XRecyclerViewListener {
        fun onFlash()
        fun loadMore()
    }

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private var listener: XRecyclerViewListener? = null
    private var loadMoreEnable = true
    private var hasMore = false

    var adapter: BaseRecyclerAdapter<*, *>?
        get() = recyclerView.adapter as BaseRecyclerAdapter<*, *>?
        set(value) {
            recyclerView.adapter = value
        }

    init {
        addView(recyclerView)
        setOnRefreshListener { listener?.onFlash() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (loadMoreEnable && hasMore && dy > 0 && !view.canScrollVertically(1)) {
                    hasMore = false
                    listener?.loadMore()
                }
            }
        })
    }

    fun setXRecyclerViewListener(listener: XRecyclerViewListener) {
        this.listener = listener
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    /** The loaded list replaces the shown one; hasMore tells whether load-more may ask for another page. */
    fun <T> notifyComplete(loadType: LoadType, data: List<T>?, hasMore: Boolean) {
        if (loadType == LoadType.FLASH) isRefreshing = false
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseRecyclerAdapter<T, *>?)?.setData(data)
        this.hasMore = hasMore
    }
}
