/*
 * Shows each recommended circle as a single TextView tag inside a MultiTypeAdapter row. Taps go to
 * the ForumItemClickListener given at construction, together with the circle and the row's
 * position.
 */
package com.tormenix.xsb_richEditText.adapters.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.base.multitype.ItemViewBinder
import com.tormenix.xsb_richEditText.models.ForumSubjectData

/** A recommended circle as a tag; a tap calls the listener. */
class PublishForumRecommendSubjectViewHolder(private val listener: ForumItemClickListener) :
    ItemViewBinder<ForumSubjectData, PublishForumRecommendSubjectViewHolder.Holder>() {

    class Holder(val tag: TextView) : RecyclerView.ViewHolder(tag)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.forum_item_recommend_subject, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: ForumSubjectData) {
        holder.tag.text = item.name
        /**
         * adapterPosition is read at tap time, so it follows later moves; it is NO_POSITION (-1)
         * if the row is no longer in the adapter.
         */
        holder.tag.setOnClickListener { listener.onClickItem(item, holder.adapterPosition) }
    }
}
