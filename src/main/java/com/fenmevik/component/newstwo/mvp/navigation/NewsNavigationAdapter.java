/*
 * Turns a list of menu entries into pager pages. Each page is titled by the entry's name, and
 * getItem picks a fragment route and its string arguments by the entry's type, with unmatched
 * types falling back to NewsUtil's news list fragment. The adapter works on the caller's list
 * directly: remove edits that list and refreshes the pager, while setData only swaps the
 * reference. Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged
 * rebuilds every page through getItem.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.List;

public class NewsNavigationAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the list passed to the constructor or to setData, without copying it. If it is null,
     * getCount reports 0, but getPageTitle and getItem would throw.
     */
    private List<MenuEntity.SubBean> mData;

    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    public NewsNavigationAdapter(FragmentManager fm, List<MenuEntity.SubBean> data) {
        super(fm);
        mData = data;

        // Fills pointService from the "/mine/PointServiceSetting" route at construction time.
        ARouter.getInstance().inject(this);
    }

    @Override
    public
    @Nullable
    CharSequence getPageTitle(final int position) {
        return mData.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Types are compared as "...".equals(type), so a null type matches no branch and reaches
        // the fallback.
        MenuEntity.SubBean bean = mData.get(position);

        // "47" and "29" both open the same TV fragment, with no arguments.
        if ("47".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
        } else if ("26".equals(mData.get(position).getType())) {
            // "26" and "37" go to different subject list routes but pass the same id, name and
            // type.
            return (Fragment) ARouter.getInstance().build("/news/subject_two_list_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();
        } else if ("37".equals(mData.get(position).getType())) {
            return (Fragment) ARouter.getInstance().build("/news/subject_one_list_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();
        } else if ("77".equals(mData.get(position).getType())) {
            // Type "77" uses the same town index route that MatrixSubFragment uses for that type.
            return (Fragment) ARouter.getInstance().build("/news/news_town_index_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();
        } else if ("128".equals(mData.get(position).getType())) {
            // "128" uses short_video_list_fragment, while "5" and "97" below use
            // short_video_list_fragment2.
            return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();
        } else if ("41".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/matrix/fragment_matrix").navigation();
        } else if ("101".equals(bean.getType())) {
            // "101" passes only the id, just as MatrixSubFragment does for its "101" tab.
            return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_map_fragment")
                    .withString("id", bean.getId())
                    .navigation();
        } else if ("23".equals(bean.getType())) {
            // "23" and "34" share one route but pass different keys: "url" taken from link_url for
            // "23", and "id" for "34".
            return (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
                    .withString("url", mData.get(position).getLink_url())
                    .navigation();
        } else if ("34".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance()
                    .build("/common_page/common_page_ask_policy_fragment")
                    .withString("id", bean.getId())
                    .navigation();
        } else if ("29".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
        } else if ("30".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/tv/tv_broadcast_fragment").navigation();
        } else if ("87".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation();
        } else if ("5".equals(bean.getType())
                || "97".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment2")
                    .withString("id", bean.getId())
                    .withString("name", bean.getName())
                    .withString("type", bean.getType())
                    .navigation();
        } else if ("119".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/video_navigation_fragment2")
                    .withString("id", bean.getId())
                    .navigation();
        } else if ("35".equals(bean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_fragment")
                    .withString("id", bean.getId())
                    .withString("name", bean.getName())
                    .withString("type", bean.getType())
                    .navigation();
        } else {
            // Any other type, for example "1", gets the generic news list for this entry's id and
            // name.
            return NewsUtil.GetNewsListFragment(bean.getId(), bean.getName());
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public void remove(int position) {
        // This also changes the caller's list. The notify that follows makes the pager rebuild its
        // pages without the removed entry.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<MenuEntity.SubBean> data) {
        // Does not notify, so the caller must call notifyDataSetChanged before the pager shows the
        // new list.
        mData = data;
    }

    public List<MenuEntity.SubBean> getData() {
        // Returns the live list, not a copy.
        return mData;
    }

    /**
     * 返回 POSITION_NONE，使数据变化后所有页面都重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        // Otherwise the state adapter keeps an existing page fragment at its position, so after a
        // remove the old fragment would stay where a different entry now sits.
        return POSITION_NONE;
    }
}
