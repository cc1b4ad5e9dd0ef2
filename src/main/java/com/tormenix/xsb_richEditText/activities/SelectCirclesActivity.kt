/*
 * Hosts the circle picker and ends the pick. onCreate opens the recent-circle store and puts
 * SelectCircleSingleCategoryFragment into the content view. onSelectedCircles records the circle
 * as recent and passes subjectId and labelIds to the editor: the link editor for publish type 2,
 * the image-text editor for any other value (a missing extra reads as 0). It then finishes the
 * activity. The category id is simply kept here behind a getter and setter.
 */
package com.tormenix.xsb_richEditText.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pribevan.mvp.utils.JumpUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.fragment.SelectCircleSingleCategoryFragment
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.recentPublishCircleStore
import com.tormenix.xsb_richEditText.saveUserRecentPublishCircle

/**
 * Host of the circle list at the route are_router_select_topic. The publish type (1 image-text,
 * 2 link) comes from intent_select_type; the chosen circle and tags go on to that type's editor.
 */
class SelectCirclesActivity : FragmentActivity() {
    private var mCategoryId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so fragments restored inside it already find the store; while
        // it is null, reads give an empty list and saves do nothing.
        recentPublishCircleStore = getSharedPreferences("xsb_forum", MODE_PRIVATE)
        super.onCreate(savedInstanceState)
        // Only on a fresh start, because after recreation the fragment manager brings back the
        // existing fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SelectCircleSingleCategoryFragment())
                .commit()
        }
    }

    fun getPublishType(): Int = intent.getIntExtra("intent_select_type", 0)

    fun getCategoryId(): String? = mCategoryId

    fun setCategoryId(categoryId: String?) {
        mCategoryId = categoryId
    }

    fun onSelectedCircles(circle: ForumSubjectData, tags: List<ForumTagData>) {
        saveUserRecentPublishCircle(circle)
        val bundle = Bundle()
        bundle.putString("subjectId", circle.id)
        // Tags without an id are dropped, and no tags still puts an empty labelIds list.
        bundle.putStringArrayList("labelIds", ArrayList(tags.mapNotNull { it.id }))
        JumpUtils.activityJump(this,
            if (getPublishType() == 2) R.string.are_router_post_link_forum else R.string.are_router_post_ImageText_forum,
            bundle)
        finish()
    }
}
