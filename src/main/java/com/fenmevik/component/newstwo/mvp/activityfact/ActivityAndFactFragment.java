/*
 * Builds a two-tab screen whose pages are fragments looked up by ARouter path, and adds a back
 * button that closes the host activity. initData fills the parallel title and listFragment lists
 * in matching order, wraps them in MyPagerAdapter on the child fragment manager, and keeps both
 * pages alive. It then links the tab strip to the pager, which needs the ButterKnife-bound fields
 * already set.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * 活动报名
 */
@Route(path = "/news/news_activity_and_fact_fragment")
public class ActivityAndFactFragment extends BaseLazyLoadFragment {
    @BindView(R.id.tablayout_activity_factId)
    SlidingTabLayout tabLayout;
    @BindView(R.id.activity_fact_viewpagerId)
    ViewPager viewPager;
    private MyPagerAdapter adapter;

    /**
     * Position i shows listFragment.get(i) under title.get(i), so adds to the two lists must stay
     * in step.
     */
    List<Fragment> listFragment=new ArrayList<>();
    List<String> title=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_fact;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        title.add("新闻投稿");
        title.add("活动报名");

        // The submission page comes first to match the first title, and the activity list second.
        listFragment.add((Fragment) ARouter.getInstance().build("/report/report_submit_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation());

        adapter=new MyPagerAdapter(getChildFragmentManager(),listFragment,title);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        // Must follow setAdapter, since the tab strip takes its count and titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public void lazyLoadData() {

    }

    @OnClick({R.id.fragment_activity_fact_backId})
    public void onClick(View view){
        if(view.getId()==R.id.fragment_activity_fact_backId){
            // Finishes the whole host activity, not only this fragment, so the back button closes
            // the screen.
            getActivity().finish();
        }
    }


    /**
     * Index i returns fragment i and title i; the count comes from fragments, so titles must be at
     * least as long.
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
