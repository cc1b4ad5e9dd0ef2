/*
 * Shows a screen with a fixed toolbar title that hosts the fragment routed at
 * "/news/MATRIX_SUB_FRAGMENT", forwarding the "id" the activity was launched with.
 * setupActivityComponent injects id first. initData then builds the fragment with that id and
 * swaps it into the container.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/news/MATRIX_SUB_ACTIVITY")
public class MatrixSubActivity extends BaseActivity {

    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;

    @Autowired(name = "id")
    String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills id from the launching Intent, and initData reads it afterwards. A launch
        // without the extra therefore reaches the fragment as a null "id".
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_matrix_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbarTitle.setText("庆元号");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The route's result is cast to a support Fragment, so the route must resolve to one.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/MATRIX_SUB_FRAGMENT")
                .withString("id", id)
                .navigation();
        // replace removes any fragment already in containerId before adding this one.
        transaction.replace(R.id.containerId, fragment);
        transaction.commit();
    }
}
