/* Stand-in for MVPArms' RxLifecycleUtils: ends a request with the matching lifecycle event of its screen. */
package com.jess.arms.utils;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkState(view instanceof BaseFragment, "view is not a BaseFragment");
        return RxLifecycleAndroid.bindFragment(((BaseFragment<?>) view).provideLifecycleSubject());
    }
}
