/*
 * Defines what the tip list needs: a model that fetches one page of tips, and a view that takes
 * the tips or an error and supplies its activity.
 */
package com.fenmevik.component.fact.mvp.FactList;

import android.app.Activity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FactListContract {
    interface View extends IView {
        Activity getActivity();

        void loadTipListData(List<Tip> list);

        void loadTipListError();
    }

    interface Model extends IModel {
        Observable<BaseEntity<List<Tip>>> tipList(int page);
    }
}
