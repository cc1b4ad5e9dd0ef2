package com.fenmevik.component.newstwo.util;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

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

    /** Opens the news list of id, narrowed to one town's category. */
    public static void IntentNewsListActivityWithCategoryTownId(DispatchCommonPageService service, String id, String categoryTownId, String name) {
        ARouter.getInstance().build("/news/news_list_activity")
                .withString("title", name)
                .withString("id", id)
                .withString("category_town_id", categoryTownId)
                .navigation();
    }
}
