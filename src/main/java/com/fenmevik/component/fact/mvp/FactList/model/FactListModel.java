/*
 * Fetches one page of tips for the fact list by asking the repository manager for the Retrofit
 * FactService and passing the page number straight through. The model keeps no state of its own
 * besides the manager, so onDestroy has nothing to release.
 */
package com.fenmevik.component.fact.mvp.FactList.model;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.fact.mvp.FactList.FactListContract;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.integration.RepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class FactListModel implements FactListContract.Model {
    private final RepositoryManager mRepositoryManager;

    @Inject
    public FactListModel(RepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }

    @Override
    public Observable<BaseEntity<List<Tip>>> tipList(int page) {
        return mRepositoryManager.obtainRetrofitService(FactService.class).tipList(page);
    }

    @Override
    public void onDestroy() {
    }
}
