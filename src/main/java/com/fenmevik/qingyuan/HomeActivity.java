/*
 * Adds the routed navigation fragment to the window's content view and lets it consume back
 * presses before the activity does.
 */
package com.fenmevik.qingyuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;

/**
 * The launcher screen: shows the news navigation, which takes the back press first.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            Fragment navigation = (Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment navigation = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Falls back to the default back action when the fragment is not a FragmentBackHandler or
        // its onBackPressed returns false.
        if (!(navigation instanceof FragmentBackHandler && ((FragmentBackHandler) navigation).onBackPressed())) {
            super.onBackPressed();
        }
    }
}
