package com.fenmevik.component.newstwo.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

public class NewsUtil {

    /** Opens the news list of id, narrowed to one town's category. */
    public static void IntentNewsListActivityWithCategoryTownId(DispatchCommonPageService service, String id, String categoryTownId, String name) {
        ARouter.getInstance().build("/news/news_list_activity")
                .withString("title", name)
                .withString("id", id)
                .withString("category_town_id", categoryTownId)
                .navigation();
    }
}
