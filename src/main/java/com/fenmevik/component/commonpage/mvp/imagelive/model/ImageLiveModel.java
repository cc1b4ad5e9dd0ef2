/*
 * Fetches one page of a live room's details by asking the repository manager for the Retrofit
 * service and calling it. The returned Observable sends the request only when a caller subscribes.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.model;

import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveContract;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomService;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ImageLiveModel implements ImageLiveContract.Model {
    private final RepositoryManager mRepositoryManager;

    @Inject
    public ImageLiveModel(RepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }

    @Override
    public Observable<BaseEntity<LiveRoomDetailEntity>> getLiveDetail(String id, int page) {
        return mRepositoryManager.obtainRetrofitService(LiveRoomService.class).getLiveDetail(id, page);
    }

    /**
     * Holds no resources of its own, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }
}
