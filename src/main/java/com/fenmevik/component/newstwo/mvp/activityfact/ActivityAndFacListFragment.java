/*
 * Builds a two-tab screen whose pages are fragments looked up by ARouter path, and sends header
 * taps to other screens. initData fills the parallel titles and listFragment lists in the same
 * order, wraps them in MyPagerAdapter on the child fragment manager, and hands the pager to the
 * SlidingTabLayout. The tabLayout and viewPager fields must therefore already be bound when
 * initData runs. onClick branches on the tapped view's id to open search, a hotline dialog, a
 * submission screen or a weather screen.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动 ｜ 新闻投稿
 */
@Route(path = "/news/news_activity_and_factlist_fragment")
public class ActivityAndFacListFragment extends BaseLazyLoadFragment {
    @BindView(R.id.tabLayoutId)
    SlidingTabLayout tabLayout;
    @BindView(R.id.activity_fact_viewpagerId)
    ViewPager viewPager;
    private MyPagerAdapter adapter;

    /**
     * Index i of listFragment is shown under titles.get(i), so both lists must grow together;
     * otherwise getPageTitle fails past the end of the shorter one.
     */
    List<Fragment> listFragment=new ArrayList<>();
    List<String> titles=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_fact_list;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titles.add("活动");
        titles.add("投稿");

        // navigation() returns an instance of the route's target, cast to Fragment here; these
        // adds must follow the same order as the titles above.
        listFragment.add((Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/report/report_list_fragment").navigation());

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        adapter=new MyPagerAdapter(getChildFragmentManager(),listFragment,titles);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both page fragments alive while swiping instead of
        // destroying the hidden one.
        viewPager.setOffscreenPageLimit(2);
        // Must run after setAdapter, because the tab strip reads its tab count and titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public void lazyLoadData() {

    }

    @OnClick({R.id.iv_top_search,R.id.iv_tel,R.id.iv_report,R.id.iv_weather_logo,R.id.tv_weather_logo})
    public void onClick(View view){
        if(view.getId()==R.id.iv_top_search){
            //搜索
            ARouter.getInstance().build("/search/search_activity").navigation();
        }else if(view.getId()==R.id.iv_tel){
            //热线
            DialogFragment dialogFragment= (DialogFragment) ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation();
            // The cast assumes the tel route yields a DialogFragment; it is shown under the tag
            // "TEL" in this fragment's child manager.
            dialogFragment.show(getChildFragmentManager(),"TEL");
        }else if(view.getId()==R.id.iv_report){
            //投稿
            ARouter.getInstance().build("/news/news_activity_and_factlist_activity").navigation();
        }else if(view.getId()==R.id.iv_weather_logo||view.getId()==R.id.tv_weather_logo){
            ARouter.getInstance().build("/weather/weather_activity").navigation();
        }
    }


    /**
     * Holds the caller's lists by reference, so it sees any later change to them without copying.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        private List<String> mTitle;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.mTitle = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }



}
