package com.fenmevik.qingyuan;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Method;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the router with the routes the processor generated, and the MVP framework with the network
 * of the one base URL setting.
 */
public class QingYuanApplication extends Application implements App {
    private static final String[] ROUTE_TABLES = {"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app"};
    private static boolean sRouterStarted;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        startRouter();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSettings.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mAppComponent = new AppComponent(this, retrofit);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The Android build registers the route tables with a Gradle plugin; here the start does it.
     * The router's state is static: when a second Application starts in the same process (each
     * Robolectric test), the router is torn down (allowed in debug mode only) and started again
     * with it.
     */
    private void startRouter() {
        ARouter.openDebug();
        if (sRouterStarted) {
            ARouter.getInstance().destroy();
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables", e);
        }
        ARouter.init(this);
        sRouterStarted = true;
    }
}
