package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NewsNavigationContract {

    interface View extends IView {

        void showError();

        /** The channel lists changed: the tabs follow. */
        void refreshTabLayout();

        /** The manager the pager adapter is built on. */
        FragmentManager getViewFragmentManager();

        Context getViewActivity();

        /** The top banner url, empty when there is none. The video screen shows no banner. */
        default void advertTopSuccess(String url) {
        }
    }

    interface Model extends IModel {

        Observable<BaseEntity<String>> advertTop();

        Observable<BaseEntity<MenuEntity>> requestNavigationData(String type);

        Observable<BaseEntity<Object>> sort(String sortJson, String delChannelIds);
    }
}
