/*
 * Loads the channel menu and the top banner for the navigation fragments, and sends channel
 * reordering to the server. Each request runs on the io scheduler, is delivered on the main thread
 * and is bound to the view's lifecycle. Menu results go into the two channel lists injected from
 * the module, which are the same instances the adapter holds, so they are filled in place rather
 * than replaced. A successful sort triggers a fresh menu request with the last type.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Fills the selected and other channel lists that the fragment and the adapter hold, and refreshes
 * the tabs.
 */
@FragmentScope
public class NewsNavigationPresenter extends BasePresenter<NewsNavigationContract.Model, NewsNavigationContract.View> {

    @Inject
    NewsNavigationAdapter mAdapter;

    /**
     * The same list object the adapter was built with, so it must be cleared and refilled, never
     * reassigned.
     */
    @Inject
    List<MenuEntity.SubBean> mSelectData;

    /**
     * The channels not shown as tabs, shared with whatever else in the component injects this
     * list.
     */
    @Inject
    List<MenuEntity.OtherBean> mUnSelectData;

    /** The menu type of the last request, reloaded after a sort. */
    private String mType;

    @Inject
    public NewsNavigationPresenter(NewsNavigationContract.Model model, NewsNavigationContract.View rootView) {
        super(model, rootView);
    }

    public void advertTop() {
        mModel.advertTop().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        // An unsuccessful answer or a failure is ignored, so advertTopSuccess is
                        // only called with the payload of a successful answer.
                        if (entity.isSuccess()) {
                            mRootView.advertTopSuccess(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    public void requestNavigationData(String type) {
        // Stored before the request so that a later sort reloads the same menu type.
        mType = type;
        mRootView.showLoading();
        mModel.requestNavigationData(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<BaseEntity<MenuEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<MenuEntity> entity) {
                        // A failed answer or missing data leaves both lists as they were.
                        if (!entity.isSuccess() || entity.getData() == null) {
                            mRootView.showError();
                            return;
                        }
                        mSelectData.clear();
                        // A null sub or other list from the server leaves the matching list empty
                        // instead of throwing.
                        if (entity.getData().getSub() != null) {
                            mSelectData.addAll(entity.getData().getSub());
                        }
                        mUnSelectData.clear();
                        if (entity.getData().getOther() != null) {
                            mUnSelectData.addAll(entity.getData().getOther());
                        }
                        // The adapter is notified before refreshTabLayout, so the tabs are rebuilt
                        // against the updated pages.
                        mAdapter.notifyDataSetChanged();
                        mRootView.hideLoading();
                        mRootView.refreshTabLayout();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mRootView.showError();
                    }
                });
    }

    /** Sends the new order and the deleted ids, then reloads the channels. */
    public void sort(String sortJson, String delChannelIds) {
        mModel.sort(sortJson, delChannelIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> entity) {
                        if (entity.isSuccess()) {
                            // Reloads with the last requested type so the tabs show what the
                            // server now returns; a failed sort changes nothing.
                            requestNavigationData(mType);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
