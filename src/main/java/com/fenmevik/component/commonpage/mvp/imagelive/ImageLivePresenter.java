/*
 * Fetches a live room's posts from the model and writes them into the injected mData list and
 * adapter. refreshList replaces the list with page 1, and requestLoadMoreList appends the page it
 * is given. hasNext links the two: an empty page stops further load-more requests until the next
 * refresh. Each request runs on an IO thread, delivers on the main thread, retries on failure and
 * is bound to the view's lifecycle. After posts change, the view's refreshImagePosition rebuilds
 * the image index, and failures go to showError or loadMoreError.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import android.app.Application;
import android.util.Log;

import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ImageLivePresenter extends BasePresenter<ImageLiveContract.Model, ImageLiveContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    ImageLiveListAdapter mAdapter;


    /**
     * Edited here before each adapter notify: refresh clears and refills it, and load-more appends
     * to it.
     */
    @Inject
    ArrayList<LiveRoomDetailEntity.NewslistBean> mData;

    /**
     * Cleared by an empty page. Until the next refresh, load-more only stops the spinner and sends
     * no request; refreshList sets it again.
     */
    private boolean hasNext = true;

    @Inject
    public ImageLivePresenter(ImageLiveContract.Model model, ImageLiveContract.View rootView) {
        super(model, rootView);
    }


    public void refreshList(String id) {
        // A refresh turns load-more back on after an earlier empty page turned it off.
        hasNext = true;
        // RetryWithDelay resubscribes up to three times, two seconds apart, before an error
        // reaches the subscriber.
        mModel.getLiveDetail(id, 1).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), so the
                    // loading view can be touched here. The first subscribeOn still puts the
                    // request itself on an IO thread.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LiveRoomDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<LiveRoomDetailEntity> liveRoomDetailEntityBaseEntity) {
                        List<LiveRoomDetailEntity.NewslistBean> newslistBeen = liveRoomDetailEntityBaseEntity.getData().getNewslist();
                        // The old rows go first, so a refresh never keeps earlier pages.
                        mData.clear();
                        // An empty page leaves one placeholder row with hideMode set, and the
                        // creation time and view count are not updated in this case.
                        if (newslistBeen.isEmpty()) {
                            List<LiveRoomDetailEntity.NewslistBean> newslistBeans = new ArrayList<>();
                            LiveRoomDetailEntity.NewslistBean newslistBean = new LiveRoomDetailEntity.NewslistBean();
                            newslistBean.setId("0");
                            newslistBean.setContent("");
                            newslistBean.setTitle("");
                            newslistBean.setHideMode(true);
                            newslistBeans.add(newslistBean);
                            mData.addAll(newslistBeans);
                        } else {
                            mAdapter.setCreateAt(liveRoomDetailEntityBaseEntity.getData().getCreated_at());
                            mAdapter.setViewCount(liveRoomDetailEntityBaseEntity.getData().getHits_fake());
                            mData.addAll(newslistBeen);
                            // mData was just cleared, so this tests the first fetched post, which
                            // is dropped only if that post itself has hideMode set.
                            if(mData.get(0).isHideMode()){
                                mData.remove(0);
                            }
                        }
                        mRootView.hideLoading();
                        mAdapter.notifyDataSetChanged();
                        // The image maps are rebuilt only when posts arrived, and
                        // refreshImagePosition calls hideLoading a second time.
                        if (!newslistBeen.isEmpty()) {
                            mRootView.refreshImagePosition();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class passes the error to RxErrorHandler before the error view
                        // is shown.
                        super.onError(t);
                        mRootView.showError();
                    }
                });

    }


    /**
     * Shows no loading view. The spinner is ended by refreshImagePosition, by an empty page, by a
     * failure, or by the else branch.
     */
    public void requestLoadMoreList(String id, int page) {
        if(hasNext) {
            mModel.getLiveDetail(id, page).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {

                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseEntity<LiveRoomDetailEntity>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseEntity<LiveRoomDetailEntity> liveRoomDetailEntityBaseEntity) {
                            List<LiveRoomDetailEntity.NewslistBean> newslistBeen = liveRoomDetailEntityBaseEntity.getData().getNewslist();
                            // An empty page ends the spinners and turns off load-more, but the
                            // steps below still run: a head placeholder is removed and the maps
                            // are rebuilt.
                            if (newslistBeen.isEmpty()) {
                                mRootView.hideLoading();
                                hasNext=false;
                            }
                            // Drops a placeholder left by an empty refresh before appending, so a
                            // placeholder plus five posts gives five rows.
                            if(mData.get(0).isHideMode()){
                                mData.remove(0);
                            }
                            mData.addAll(newslistBeen);
                            mAdapter.notifyDataSetChanged();
                            mRootView.refreshImagePosition();
                            Log.v("---abc",newslistBeen.toString()+"*newslist**"+newslistBeen.size());

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // The view steps its page counter back, so the failed page is asked
                            // for again.
                            mRootView.loadMoreError();
                        }
                    });
        } else {
            // With no more pages, no request is made and only the spinners are ended.
            mRootView.hideLoading();
        }

    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so the presenter keeps
        // none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
