/*
 * Binds each circle's name into tvCircleName of the item layout given to the constructor. A null
 * item or name leaves the text empty. The class is open, so subclasses can reuse the binding with
 * their own layouts.
 */
package com.tormenix.xsb_richEditText.fragment

import android.widget.TextView
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ForumSubjectData

/** A circle by its name; the item layout holds tvCircleName. */
open class CircleSearchAdapter(layoutRes: Int) :
    BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>(null, layoutRes) {
    override fun setViewData(holder: BaseRecycleViewHolder, data: ForumSubjectData?, position: Int) {
        holder.getView<TextView>(R.id.tvCircleName).text = data?.name
    }
}
