/*
 * Supplies the image live screen's Dagger bindings: ImageLiveModel serves the contract's model,
 * and the post list is scoped so every injection point in one fragment's graph gets the same
 * instance. The image URL list, the position array and the layout manager are unscoped, so each
 * injection point gets a new object.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.di;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;

import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveContract;
import com.fenmevik.component.commonpage.mvp.imagelive.model.ImageLiveModel;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.jess.arms.di.scope.FragmentScope;

import java.util.ArrayList;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ImageLiveModule {

    @Binds
    abstract ImageLiveContract.Model bindModel(ImageLiveModel model);

    /** The one list the fragment, the presenter and the adapter share. */
    @FragmentScope
    @Provides
    static ArrayList<LiveRoomDetailEntity.NewslistBean> provideList() {
        return new ArrayList<>();
    }

    @Provides
    static ArrayList<String> provideImageList() {
        return new ArrayList<>();
    }

    @Provides
    static SparseArray<Integer> provideImagesPosition() {
        return new SparseArray<>();
    }

    @Provides
    static LinearLayoutManager provideLayoutManager(Application application) {
        // Built from the Application context rather than the fragment's activity.
        return new LinearLayoutManager(application);
    }
}
