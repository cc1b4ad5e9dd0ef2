/*
 * Builds a tab strip of sub-sections for the id received through the fragment's arguments.
 * setupFragmentComponent injects id and obtains NewsListService. lazyLoadData then fetches the sub
 * menu on an IO thread and, back on the main thread, turns each sub entry of a known type into a
 * title plus a routed page fragment. Those paired lists feed MyPagerAdapter, the ViewPager and the
 * SlidingTabLayout, and the first two tabs get a leading icon.
 */
package com.fenmevik.component.newstwo.mvp.matrixsub;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.matrixsub.bean.MatrixSubMenu;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/MATRIX_SUB_FRAGMENT")
public class MatrixSubFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @Autowired(name = "id")
    String id;

    NewsListService service;

    /**
     * Filled in step with titles, so index i of each list describes the same tab.
     */
    List<Fragment> listFragment = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    MyPagerAdapter adapter;

    @Override
    public void lazyLoadData() {
        // Relies on service and id, both set in setupFragmentComponent.
        service.getSubNav(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<MatrixSubMenu>>() {
                    @Override
                    public void onSuccess(BaseEntity<MatrixSubMenu> matrixMenuSubBaseEntity) {
                        // A response with no data or no sub list throws NullPointerException here,
                        // and no tabs are built.
                        List<MatrixSubMenu.SubBean> subs = matrixMenuSubBaseEntity.getData().getSub();

                        for (MatrixSubMenu.SubBean sub : subs) {
                            // Only types "101" and "77" become tabs, and every other type is
                            // skipped. For example, subs of types "101", "5" and "77" give two
                            // tabs, "乡镇" then "部门", in response order.
                            if ("101".equals(sub.getType())) {
                                titles.add("乡镇");
                                // sub.getId() + "" turns the id into a string whatever its type,
                                // giving "null" for a null reference.
                                listFragment.add((Fragment) ARouter.getInstance().build("/news/news_micromatrix_map_fragment")
                                        .withString("id", sub.getId() + "")
                                        .navigation());
                            } else if ("77".equals(sub.getType())) {
                                titles.add("部门");
                                // Unlike the "101" page, this page also receives the sub's name
                                // and type.
                                listFragment.add((Fragment) ARouter.getInstance().build("/news/news_town_index_fragment")
                                        .withString("id", sub.getId() + "")
                                        .withString("name", sub.getName())
                                        .withString("type", sub.getType() + "")
                                        .navigation());
                            }
                        }

                        // The adapter keeps these same list objects, not copies.
                        adapter = new MyPagerAdapter(getChildFragmentManager(), listFragment, titles);
                        viewPager.setAdapter(adapter);
                        // Keeps up to two pages on each side of the current one alive, so
                        // switching between nearby tabs does not recreate them.
                        viewPager.setOffscreenPageLimit(2);
                        tabLayout.setViewPager(viewPager);

                        // Icons follow tab position, not sub type: whichever tab comes first gets
                        // matrix_sub_0. The check skips this step when no tab was built.
                        if (tabLayout.getTabCount() > 0) {
                            TextView tabView = tabLayout.getTitleView(0);
                            Drawable icon = getResources().getDrawable(R.drawable.matrix_sub_0);
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // bounds are set first to 14 by 17 dp, converted to pixels.
                            icon.setBounds(0, 0, DensityUtil.dp2px(14), DensityUtil.dp2px(17));
                            tabView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
                            tabView.setCompoundDrawables(icon, null, null, null);
                        }

                        // Same as tab 0 but with matrix_sub_1, applied only when a second tab
                        // exists.
                        if (tabLayout.getTabCount() > 1) {
                            TextView tabView = tabLayout.getTitleView(1);
                            Drawable icon = getResources().getDrawable(R.drawable.matrix_sub_1);
                            icon.setBounds(0, 0, DensityUtil.dp2px(14), DensityUtil.dp2px(17));
                            tabView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
                            tabView.setCompoundDrawables(icon, null, null, null);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure no adapter is set, so the pager and tabs stay empty.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matrix_sub;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills id from the arguments before lazyLoadData sends it.
        ARouter.getInstance().inject(this);
        // The service comes from the hosting activity's app component, so getActivity() must be
        // non-null at this point.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Fixed page list: each position maps to the fragment and the title at the same index of the
     * two lists it was given.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments; // 每个Fragment对应一个Page
        private List<String> mTitle;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
            super(fm);
            this.fragments = fragments;
            this.mTitle = title;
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
            // The page count follows the fragment list only, so titles must be at least as long.
            return fragments.size();
        }
    }
}
