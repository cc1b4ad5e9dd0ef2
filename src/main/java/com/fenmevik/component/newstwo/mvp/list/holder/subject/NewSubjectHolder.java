/*
 * Shows a block's topics as a two-column grid inside one list row, and opens a list screen when a
 * topic is tapped. The constructor sets up the grid once per holder. Each setData call builds a
 * fresh adapter over the block's topics, with NewSubjectItemHolder drawing each cell, and adds a
 * click listener that looks the tapped topic up in the same block. Topics of type 117 go to the
 * subject news list route and all others go to the plain news list route. Both routes carry the
 * topic's name as the title and its id.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.util.LinkedList;

public class NewSubjectHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;
    @BindView(2131493306)
    RecyclerView recyclerView;

    public NewSubjectHolder(View view) {
        super(view);
        // The layout manager is set here rather than in setData, so rebinding a recycled row only
        // swaps the adapter. This needs recyclerView to be bound by the time super(view) returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void setData(final NewsListEntity.BlockBean data, int position) {
        LinkedList<NewsListEntity.BlockBean.TopicsBean> topics = data.getTopics();

        // Built anew on every bind over the current block's topics, so a recycled row never keeps
        // the cells of the block it showed before.
        BaseRecyclerAdapter topicsAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.TopicsBean>(topics, R.layout.newstwo_holder_new_subject_item_by_kaihua) {

            @Override
            public BaseViewHolder createHolder(View view, int position, int viewType) {
                return new NewSubjectItemHolder(view);
            }
        };

        recyclerView.setAdapter(topicsAdapter);

        topicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The position is an index into the adapter, which was built over this same topics
                // list, so it picks the topic that was tapped.
                NewsListEntity.BlockBean.TopicsBean topicsBean = data.getTopics().get(position);
                // Prefixing "" turns the type into text whatever its type, and a null type becomes
                // "null". So only a type that prints as 117 takes the subject route, with no null
                // check needed.
                if (("117").equals("" + topicsBean.getType())) {
                    ARouter.getInstance().build("/news/subject_news_list_activity")
                            .withString("title", topicsBean.getName())
                            .withString("id", topicsBean.getId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/news/news_list_activity")
                            .withString("title", topicsBean.getName())
                            .withString("id", topicsBean.getId())
                            .navigation();
                }


            }
        });
    }
}
