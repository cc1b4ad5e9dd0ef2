/*
 * Hosts the fact list. On start it gets the list fragment by its route path and puts it in the
 * container. A text view opens the submit screen.
 */
package com.fenmevik.component.fact.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class MainActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fact_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction=   fragmentManager.beginTransaction();
        // The path must match the @Route on FactListFragment; the cast to Fragment holds because
        // that route names a fragment class.
        Fragment listFragment =  (Fragment) ARouter.getInstance()
                .build("/report/report_list_fragment")
                .navigation();
        // Replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.fact_activity_main_containId,listFragment);
        transaction.commit();
    }

    /**
     * Nothing is injected here, and the activity declares no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @OnClick(R2.id.fact_activity_main_textviewId)
    public void onClick(View view) {
        if (view.getId() == R.id.fact_activity_main_textviewId) {
            ARouter.getInstance().build("/report/report_submit_activity").navigation();
        }
    }
}
