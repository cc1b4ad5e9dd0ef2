package com.fenmevik.component.newstwo.util;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes of the news module.
 */
public class NewsUtil {

    /** The news list page of a channel. */
    public static Fragment GetNewsListFragment(String id, String name) {
        return (Fragment) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("id", id)
                .withString("name", name)
                .navigation();
    }
}
