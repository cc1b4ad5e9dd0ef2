/*
 * Tells the server that a live room was visited. The router finds this implementation by its path
 * and calls init with a context, then visit sends the POST on an IO thread. Both callbacks are
 * empty, so the returned count and any failure are dropped.
 */
package com.fenmevik.component.commonpage.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.commonpage.VisitService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;

/** Records a visit of a live room with the server; the answer is not used. */
@Route(path = "/common_page/service/visit")
public class VisitServiceImpl implements VisitService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void visit(String id) {
        // Needs init to have run first: the app component, and through it the repository manager,
        // is found from the stored context.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(LiveRoomService.class)
                .visit(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseEntity<Integer>>() {
                    @Override
                    public void onSuccess(BaseEntity<Integer> entity) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
