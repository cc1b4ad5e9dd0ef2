/*
 * Wires the tip list's graph: the model binding, one fragment-scoped tip list, and an adapter and
 * layout manager built at the same scope. Because the list and the adapter are both scoped, the
 * adapter is created once with the same list instance that every other injection point in the
 * fragment's graph receives.
 */
package com.fenmevik.component.fact.mvp.FactList.di;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.fact.mvp.FactList.FactListAdapter;
import com.fenmevik.component.fact.mvp.FactList.FactListContract;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.fenmevik.component.fact.mvp.FactList.model.FactListModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class FactListModule {
    @Binds
    abstract FactListContract.Model bindModel(FactListModel model);

    /** The one list the fragment fills and the adapter shows. */
    @FragmentScope
    @Provides
    static List<Tip> provideTips() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static BaseRecyclerAdapter provideAdapter(List<Tip> tips) {
        // Provided as the raw base type, so injection points ask for BaseRecyclerAdapter rather
        // than FactListAdapter.
        return new FactListAdapter(tips);
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(FactListContract.View view) {
        // Uses the view's activity as the layout manager's context.
        return new LinearLayoutManager(view.getActivity());
    }
}
