/*
 * Lists the circles of one category for selection inside SelectCirclesActivity, with a hot/new
 * tab, a keyword search, pull-to-refresh and a strip of recently used circles. getData reads the
 * publish type and category id from the host activity and sends them, with the sort order and
 * keyword, as one request. The result fills xrvContent. The first non-empty result also builds the
 * recent strip, keeping only recent circles whose ids appear in that result. Tapping a circle in
 * either list requests its tags, and showTagSelectDialog passes the circle and the chosen tags
 * back to the activity. Every activity access is a cast, so the host must be a
 * SelectCirclesActivity.
 */
package com.tormenix.xsb_richEditText.fragment

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.DialogFragment
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivitySearchCirclesBinding
import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog
import com.tormenix.xsb_richEditText.getUserRecentPublishCircle
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.request.GetAllTopicRequest
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault
import com.tormenix.xsb_richEditText.utils.Util
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.getOldSelectTopicText
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.ItemDecoration.NewsSearchItemDecoration

class SelectCircleSingleCategoryFragment :
    BaseVBFragment<ActivitySearchCirclesBinding>() {

    /**
     * Main list adapter, created in initView before the first request is sent.
     */
    private var adapter: BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>? = null
    /**
     * Stays null until a success leaves at least one recent circle. Once it is set, later loads
     * never rebuild or refilter the strip.
     */
    private var recentAdapter: BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>? = null

    /**
     * Starts at 1 so the order matches tab 0, which initView selects first.
     */
    private var currentOrderType = 1//0：最新，1：热门
    /**
     * Sent to the request as is. An empty string comes from an empty search box.
     */
    private var currentSearchTopicKeyWord = ""

    /**
     * Filtered in place by getData, so removed entries are gone for the rest of this fragment's
     * life.
     */
    var recentSelectForumSubjectDataArray = getUserRecentPublishCircle()

    override fun disMissProgress() {
        mViewBinding.loadingView.stopLoading()
    }

    private fun showEmpty() {
        mViewBinding.trvEmpty.visibility = if (adapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * LOAD shows the loading overlay first. FLASH, from pull-to-refresh, does not.
     */
    fun getData(loadType: LoadType) {
        if (loadType == LoadType.LOAD)
            mViewBinding.loadingView.startLoading("正在加载...")
        // Normalises the category id before the request: "0" and "" become null, and any other
        // value is kept. A null id stays null, because null differs from "0" and null?.isEmpty()
        // is not true.
        if ((requireActivity() as SelectCirclesActivity).getCategoryId() != "0") {
            if ((requireActivity() as SelectCirclesActivity).getCategoryId()?.isEmpty() == true) {
                (requireActivity() as SelectCirclesActivity).setCategoryId(null)
            }
        } else {
            (requireActivity() as SelectCirclesActivity).setCategoryId(null)
        }

        // Request code 0 matches the netRequestCode of both annotated result methods below.
        CreateTaskFactory.createTask(
            object : NetCallBack() {
                // On failure the error page is shown with its retry flag set, and the list is
                // completed with an empty list so refresh state ends.
                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                fun fail(errorMsg: String, errorCode: Int) {
                    mViewBinding.loadingView.stopLoadingError(R.mipmap.defaultpage_404,
                        errorMsg,
                        true)
                    mViewBinding.xrvContent.notifyComplete(loadType,
                        emptyList<ForumSubjectData>(),
                        false)
                }

                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                fun success(
                    forumSubjectDataList: List<ForumSubjectData>?
                ) {
                    // A null or empty result shows the empty page and empties xrvContent.
                    if (forumSubjectDataList.isNullOrEmpty()) {
                        // Unlike the failure case, the empty page passes false for the retry flag.
                        mViewBinding.loadingView.stopLoadingError(R.mipmap.defaultpage_collection,
                            getString(R.string.forum_VideoCommentFragment_empty),
                            false)
                        mViewBinding.xrvContent.notifyComplete(loadType,
                            forumSubjectDataList,
                            false)
                    } else {
                        mViewBinding.loadingView.stopLoading()

                        // The flag marks whether the current recent circle was found in the
                        // result. It is reset after each one, so a match never carries over to the
                        // next circle.
                        var isExistRecentSelectForumSubjectDataArray = false
                        // Runs only while recentAdapter is null. The filter therefore uses
                        // whichever result arrives first, even one narrowed by tab or keyword.
                        if (recentSelectForumSubjectDataArray.isNotEmpty() && recentAdapter == null) {
                            // Removals are collected first and applied after the loop, because
                            // removing from the list while iterating it would throw
                            // ConcurrentModificationException. For example, recent ids [a, b]
                            // against result ids [b, c] remove a, and the strip shows only b.
                            val removeList = ArrayList<ForumSubjectData>()
                            for (recentForumSubjectData in recentSelectForumSubjectDataArray) {
                                for (forumSubjectData in forumSubjectDataList) {
                                    if (forumSubjectData.id == recentForumSubjectData.id) {
                                        isExistRecentSelectForumSubjectDataArray = true
                                    }
                                }
                                if (!isExistRecentSelectForumSubjectDataArray) {
                                    removeList.add(recentForumSubjectData)
                                }
                                isExistRecentSelectForumSubjectDataArray = false
                            }
                            for (removeData in removeList) {
                                recentSelectForumSubjectDataArray.remove(removeData)
                            }
                            // If every recent circle was removed, the strip stays hidden and
                            // recentAdapter stays null, so the next success tries again.
                            if (recentSelectForumSubjectDataArray.isNotEmpty()) {
                                mViewBinding.run {
                                    tvRecentUsedCircles.visibility = View.VISIBLE
                                    rvRecentUsedCircles.visibility = View.VISIBLE
                                    rvRecentUsedCircles.layoutManager = FlowLayoutManager()
                                    // Horizontal and bottom spacing for the strip come from the
                                    // dimension resources.
                                    rvRecentUsedCircles.addItemDecoration(NewsSearchItemDecoration(
                                        resources.getDimension(R.dimen.news_topic_group_space)
                                            .toInt(),
                                        resources.getDimension(R.dimen.new_news_search_item_bottomSpace)
                                            .toInt()))
                                }
                                recentAdapter =
                                    RecentSelectAdapter(R.layout.forum_item_recent_selected_subject)

                                recentAdapter?.setData(recentSelectForumSubjectDataArray)
                                // Tapping a recent circle requests its tags, with
                                // RecentCircleTagCallBack handling the reply.
                                recentAdapter?.setOnItemClickListener { _, data, _ ->
                                    data?.run {
                                        CreateTaskFactory.createTask(
                                            RecentCircleTagCallBack(this@SelectCircleSingleCategoryFragment,
                                                data),
                                            NetApiInstance.netApi.getSubjectTags(data.id),
                                            0)
                                    }
                                }

                                mViewBinding.run { rvRecentUsedCircles.adapter = recentAdapter }

                            }
                        }
                        // The main list is always given the full result, whatever happened to the
                        // strip.
                        mViewBinding.xrvContent.notifyComplete(loadType,
                            forumSubjectDataList,
                            false)
                    }
                }
            },
            NetApiInstance.netApi.getAllTopics(
                GetAllTopicRequest(
                    (requireActivity() as SelectCirclesActivity).getPublishType(),
                    (requireActivity() as SelectCirclesActivity).getCategoryId(),
                    currentOrderType,
                    currentSearchTopicKeyWord
                )),
            0
        )
    }

    /**
     * Opens TagSelectDialog on the activity's fragment manager. On confirm, the activity receives
     * the subject together with the chosen tags.
     */
    fun showTagSelectDialog(
        tagData: List<ForumTagData>, subjectData: ForumSubjectData,
    ) {
        TagSelectDialog.newInstance(subjectData,
            tagData,
            object : TagSelectDialog.TagSelectCallback {
                override fun onSelected(
                    dialogFragment: DialogFragment,
                    selections: List<ForumTagData>,
                ) {
                    (requireActivity() as SelectCirclesActivity)
                        .onSelectedCircles(subjectData,
                            selections)
                }
            }).show(requireActivity().supportFragmentManager,
            "TagSelectDialog")
    }

    override fun initView(mViewBinding: ActivitySearchCirclesBinding) {
        // The hint and title reuse the old topic text with "选择" stripped. If that text is null,
        // the template receives "null".
        mViewBinding.retSearch.setHint("输入${getOldSelectTopicText()?.replace("选择", "")}名称")
        mViewBinding.tvSearchTitle.text = "全部${getOldSelectTopicText()?.replace("选择", "")}"
        mViewBinding.vtlVTabHotNew.setTabAdapter(HotNewTabAdapter())
        mViewBinding.vtlVTabHotNew.currentTab = 0
        // Posted 10 ms later so that contentLayout already holds child 0 to highlight as selected.
        mViewBinding.vtlVTabHotNew.postDelayed({
            mViewBinding.vtlVTabHotNew.selectText((mViewBinding.vtlVTabHotNew.contentLayout.getChildAt(0)),
                true,
                0)
        }, 10)

        // Tab 0 maps to order 1 (hot) and tab 1 maps to order 0 (new). Each switch reloads with
        // the overlay.
        mViewBinding.vtlVTabHotNew.setOnTabChangeListener { _, position ->
            currentOrderType = if (position == 0) 1 else 0
            getData(LoadType.LOAD)
        }

        // Tapping a circle requests its tags, with CircleTagCallBack handling the reply.
        adapter = CircleSearchAdapter(R.layout.forum_item_search_circles_layout).apply {
            setOnItemClickListener { _, data, _ ->
                data?.run {
                    CreateTaskFactory.createTask(
                        CircleTagCallBack(this@SelectCircleSingleCategoryFragment,
                            data),
                        NetApiInstance.netApi.getSubjectTags(data.id),
                        0)
                }
            }
        }
        mViewBinding.xrvContent.adapter = adapter

        // The first load starts before the refresh listener is attached. Load-more is then
        // disabled, so each request brings the whole list and loadMore does nothing.
        getData(LoadType.LOAD)
        mViewBinding.xrvContent.setLoadMoreEnable(false)
        mViewBinding.xrvContent.setXRecyclerViewListener(object: XRecyclerView.XRecyclerViewListener{
            override fun onFlash() {
                getData(LoadType.FLASH)
            }

            override fun loadMore() {

            }

        })

        // Only the IME search action is handled. It hides the keyboard, stores the typed keyword,
        // reloads and returns true to consume the event. Any other action returns false so default
        // handling goes on.
        mViewBinding.retSearch.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ -> // 搜索功能在这里实现
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(requireActivity())
                val inputKey = mViewBinding.retSearch.text.toString()
                currentSearchTopicKeyWord = if (TextUtils.isEmpty(inputKey)) {
                    ""
                } else {
                    inputKey
                }
                getData(LoadType.LOAD)
                return@OnEditorActionListener true
            }
            false
        })
        // Opens the keyboard on the search field as soon as the view is set up.
        ARE_ToolbarDefault.showKeyboard(mViewBinding.retSearch)
    }
}
