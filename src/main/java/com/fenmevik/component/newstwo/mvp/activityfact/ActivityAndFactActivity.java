/*
 * Shows one routed fragment as the whole screen. The layout from initView is set as the content,
 * then initData resolves the fragment by its route and places it into that layout's container. The
 * screen has no presenter and sets up no injection.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The screen of the report buttons: hosts the tip-submit / activity-signup tabs.
 */
@Route(path = "/news/news_activity_and_factlist_activity")
public class ActivityAndFactActivity extends BaseActivity {

    /**
     * Left empty because the screen has no injected members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.news_activity_activity_and_fact;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast assumes the route resolves to a support Fragment, and R.id.containerId must
        // exist in the layout that initView returns; replace swaps out whatever the container
        // already holds.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/news_activity_and_fact_fragment").navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.containerId, fragment).commit();
    }
}
