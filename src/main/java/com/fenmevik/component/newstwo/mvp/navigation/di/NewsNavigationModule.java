/*
 * Supplies the fragment-scoped graph. The Model is bound to NewsNavigationModel, and each list is
 * created empty once per component. The adapter is built from the View's fragment manager and the
 * selected list, so the adapter and the presenter work on one list.
 */
package com.fenmevik.component.newstwo.mvp.navigation.di;

import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationAdapter;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationContract;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationModel;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * One list instance of selected channels per screen, shared by the fragment, the presenter and the
 * adapter (built on the fragment's child fragment manager).
 */
@Module
public abstract class NewsNavigationModule {

    @Binds
    abstract NewsNavigationContract.Model bindModel(NewsNavigationModel model);

    @FragmentScope
    @Provides
    static List<MenuEntity.SubBean> provideSelectData() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static List<MenuEntity.OtherBean> provideUnSelectData() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static NewsNavigationAdapter provideAdapter(NewsNavigationContract.View view, List<MenuEntity.SubBean> data) {
        // getViewFragmentManager is called when the adapter is first requested, so the View must
        // be able to hand out its manager at injection time.
        return new NewsNavigationAdapter(view.getViewFragmentManager(), data);
    }
}
