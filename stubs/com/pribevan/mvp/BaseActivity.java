/*
 * Stand-in for the vendor MVP library's base activity (on androidx FragmentActivity).
 * Layout rule: a subclass FooBarActivity shows the layout activity_foo_bar. onCreate sets it, binds
 * the ButterKnife fields and calls initView; finish() calls finishAnim() for the exit transition.
 */
package com.pribevan.mvp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pribevan.mvp.presenter.IBasePresenter;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getClass().getSimpleName().replaceFirst("Activity$", "");
        String layout = "activity_" + name.replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase(java.util.Locale.ROOT);
        setContentView(getResources().getIdentifier(layout, "layout", getPackageName()));
        ButterKnife.bind(this);
        initView(null);
    }

    /** Sets the screen up; no screen here makes a presenter, so it is null. */
    public abstract void initView(IBasePresenter presenter);

    public void finishAnim() {
    }

    @Override
    public void finish() {
        super.finish();
        finishAnim();
    }
}
