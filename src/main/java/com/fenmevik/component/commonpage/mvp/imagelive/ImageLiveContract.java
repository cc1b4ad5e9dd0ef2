package com.fenmevik.component.commonpage.mvp.imagelive;

import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ImageLiveContract {

    interface View extends IView {
        void refreshImagePosition();

        void showEmpty();

        void showError();

        /** A load-more failed after its retries: the next one asks for the same page again. */
        void loadMoreError();
    }

    interface Model extends IModel {
        Observable<BaseEntity<LiveRoomDetailEntity>> getLiveDetail(String id, int page);
    }
}
