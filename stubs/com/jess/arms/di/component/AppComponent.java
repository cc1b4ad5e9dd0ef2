/*
 * Stand-in for MVPArms' AppComponent: what the screens' Dagger components take from the app (they
 * list it as a dependency, so each method is a binding). The Application builds it with its Retrofit.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Retrofit;

public final class AppComponent {
    private final Application mApplication;
    private final RepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler = new RxErrorHandler();
    private final ImageLoader mImageLoader = new ImageLoader();
    private final AppManager mAppManager;

    public AppComponent(Application application, Retrofit retrofit) {
        mApplication = application;
        mRepositoryManager = new RepositoryManager(retrofit);
        mAppManager = new AppManager(application);
    }

    public Application application() {
        return mApplication;
    }

    public RepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public AppManager appManager() {
        return mAppManager;
    }
}
