/*
 * Hosts the map screen at the route "/news/news_micromatrix_map_activity". It receives an id
 * through ARouter injection, shows a fixed toolbar title, and places the map fragment into the
 * content container. That fragment is built from its own route and given the same id.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

@Route(path = "/news/news_micromatrix_map_activity")
public class MatrixMapActivity extends BaseActivity {
    @Autowired(name = "id")
    String id;

    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the id field from the launching route's extras. initData reads that field, so this
        // injection has to happen first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_matrix_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbarTitle.setText("庆元号");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // For a fragment route, ARouter's navigation returns a new fragment instance with the
        // extras as its arguments, so the fragment's own injected id receives this id.
        Fragment contentFragment = (Fragment) ARouter.getInstance()
                .build("/news/news_micromatrix_map_fragment")
                .withString("id", id).navigation();
        // Using replace rather than add leaves only this fragment in the container.
        transaction.replace(R.id.containerId, contentFragment);
        transaction.commit();

    }
}
