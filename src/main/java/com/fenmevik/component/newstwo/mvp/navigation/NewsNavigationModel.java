/*
 * Turns the three navigation requests into Observables by fetching NavigationService from the
 * repository manager on each call and passing the arguments through, with no caching or mapping.
 * One instance lives per fragment-scoped component.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.RepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NewsNavigationModel implements NewsNavigationContract.Model {
    private RepositoryManager mRepositoryManager;

    @Inject
    public NewsNavigationModel(RepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }

    @Override
    public Observable<BaseEntity<String>> advertTop() {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).advertTop();
    }

    @Override
    public Observable<BaseEntity<MenuEntity>> requestNavigationData(String type) {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).getNavigation(type);
    }

    @Override
    public Observable<BaseEntity<Object>> sort(String sortJson, String delChannelIds) {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).sort(sortJson, delChannelIds);
    }

    @Override
    public void onDestroy() {
        // Drops the manager reference; any request made after onDestroy throws a
        // NullPointerException.
        mRepositoryManager = null;
    }
}
