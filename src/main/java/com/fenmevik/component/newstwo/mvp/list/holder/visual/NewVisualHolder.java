/*
 * Shows a block's items as a two-column grid of image cells inside one list row. The constructor
 * sets up the grid once. Each setData call builds a new adapter over the block's items, drawn by
 * VisualItemHolder. A tap passes the tapped position, the whole block and the routed dispatch
 * service to NewsUtil.DispatchNewsDetail.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.visual;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.LinkedList;

public class NewVisualHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @BindView(2131493304)
    RecyclerView recyclerView;

    public NewVisualHolder(View view) {
        super(view);
        // Set once here, so rebinding a recycled row only swaps the adapter; recyclerView must
        // already be bound when super(view) returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void setData(final NewsListEntity.BlockBean bean, int position) {
        LinkedList<NewsListEntity.BlockBean.ItemsBean> items = bean.getItems();

        BaseRecyclerAdapter itemsAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean>(items, R.layout.newstwo_holder_item_visual_fragment_recyclerview) {

            @Override
            public BaseViewHolder createHolder(View view, int position, int viewType) {
                return new VisualItemHolder(view);
            }
        };

        recyclerView.setAdapter(itemsAdapter);
        // The block is captured rather than the item, so the position handed on must index the
        // same items list the adapter was built on.
        itemsAdapter.setOnItemClickListener(itemPosition -> NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, itemPosition, bean));


    }

}
