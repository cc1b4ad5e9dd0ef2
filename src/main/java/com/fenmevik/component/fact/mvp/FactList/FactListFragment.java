/*
 * Shows a paged, pull-to-refresh list of Tip items and routes taps to the detail, submit and
 * personal-list screens. Dagger injection supplies the adapter, the backing list mData and the
 * layout manager, and initData wires them into the bound views. A request goes from requestData to
 * the presenter's tipList and returns through loadTipListData, loadTipListError or hideLoading.
 * PAGE and isLoadMore are shared by the retry, refresh and load-more listeners and by the result
 * callbacks, which read PAGE to tell a first page from a later one.
 */
package com.fenmevik.component.fact.mvp.FactList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.R2;
import com.fenmevik.component.fact.mvp.FactList.di.DaggerFactListComponent;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * MainActivity builds this path to get the fragment, so changing it here breaks that lookup.
 */
@Route(path = "/report/report_list_fragment", name = "投稿列表")
public class FactListFragment extends BaseLazyLoadFragment<FactListPreseter> implements FactListContract.View {

    @BindView(R2.id.fact_fragment_fact_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.fact_fragment_fact_list_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.fact_fragment_fact_list_loading_view)
    LoadingLayout loadingLayout;

    @Inject
    BaseRecyclerAdapter mAdapter;

    @Inject
    List<Tip> mData;

    @Inject
    RecyclerView.LayoutManager linearLayoutManager;


    /**
     * One-based page number sent to the presenter; retry and refresh set it back to 1, and
     * load-more increases it before asking for data.
     */
    private int PAGE = 1;
    /**
     * Cleared once a page returns fewer than 10 items; after that, load-more only shows a toast
     * and marks the footer as finished.
     */
    private boolean isLoadMore = true;


    @Override
    public void lazyLoadData() {
        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        requestData(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fact_fragment_factlist;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFactListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAGE = 1;
                isLoadMore = true;
                requestData(false);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh passes true so that requestData does not put the full-screen loader over
        // the refresh layout's own indicator.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            PAGE = 1;
            isLoadMore = true;
            requestData(true);
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            PAGE += 1;
            if (isLoadMore) {
                requestData(false);
            } else {
                ToastUtils.showShort("没有更多数据");
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mData directly, so mData must be the same list the adapter
                // shows; the id travels to the detail route under the key FactDetailActivityId.
                int id = mData.get(position).getId();
                ARouter.getInstance().build("/common_page/report_list_activity").withInt("FactDetailActivityId", id).navigation();

            }
        });

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever refresh or load-more is running and switches the loading layout back to
        // the content view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingLayout.showContent();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void requestData(boolean isRefresh) {
        // Only a first-page request from the first load or a retry shows the full-screen loader;
        // later pages rely on the load-more footer.
        if (PAGE == 1) {
            if (!isRefresh) loadingLayout.showLoading();
        }

        mPresenter.tipList(PAGE);
    }

    @Override
    public void loadTipListData(List<Tip> list) {

        // A first-page result replaces the list: with 15 old items and 10 new ones, mData ends up
        // holding only the 10. An empty first page shows the empty state and returns before the
        // adapter is notified.
        if (PAGE == 1) {
            mData.clear();
            if (list == null || list.size() == 0) {
                loadingLayout.showEmpty();
                return;
            }
        }
        // A full page has 10 items, so a shorter one ends paging: 7 items turns off further
        // requests. A later page with 0 items also shows a toast and closes the footer.
        if (list.size() < 10) {
            isLoadMore = false;
            if (list.size() == 0) {
                ToastUtils.showShort("没有更多数据");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadTipListError() {
        loadingLayout.showError();
    }


    @OnClick({R2.id.rb_send_fact, R2.id.rb_my_fact})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rb_send_fact) {
            ARouter.getInstance().build("/report/report_submit_activity").navigation();

        } else if (id == R.id.rb_my_fact) {
            ARouter.getInstance().build("/report/report_my_list_activity").navigation();

        }
    }


}
