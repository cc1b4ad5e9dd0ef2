/*
 * Shows video channels as tabs over a ViewPager, under a top bar with the current temperature and
 * shortcuts to search, phone, report and weather screens. It uses the same presenter and Dagger
 * component as NewsNavigationFragment, so requestNavigationData fills the injected adapter in the
 * same way. Unlike that fragment, it requests no banner and offers no channel editing. The add-tab
 * view is hidden, onClick has no branch for it, and refreshTabLayout only redraws the tabs. Page
 * changes release any video still preparing and then let CommonVideoView handle paused playback.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.navigation.di.DaggerNewsNavigationFragmentComponent;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, separate from the news fragment's route.
 */
@Route(path = "/news/video_navigation_fragment")
public class VideoNavigationFragment extends BaseLazyLoadFragment<NewsNavigationPresenter> implements NewsNavigationContract.View, FragmentBackHandler {

    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.base_loading_view)
    LoadingLayout loadingLayout;
    @BindView(R2.id.iv_weather_logo)
    ImageView ivWeatherLogo;
    @BindView(R2.id.tv_weather_logo)
    TextView tvWeatherLogo;
    /**
     * Bound only so that initData can hide it.
     */
    @BindView(R2.id.tab_add_tvId)
    TextView addTab;
    @Inject
    NewsNavigationAdapter mAdapter;

    /**
     * Null until ARouter.inject runs in lazyLoadData. It is then passed unchanged to
     * requestNavigationData.
     */
    @Autowired(name = "type")
    String type;

    /**
     * Looked up by service path during inject. If it stays null, no weather request is made.
     */
    @Autowired(name= "/weather/service/weather_setting")
    WeatherService weatherService;

    @Override
    public void lazyLoadData() {
        // Must run before requestData so that type and weatherService are filled in.
        ARouter.getInstance().inject(this);
        requestData();
    }

    /**
     * Also serves as the retry handler. It requests only the navigation data and the weather.
     */
    private void requestData() {
        mPresenter.requestNavigationData(type);
        if (weatherService != null) {
            weatherService.getBaseWeatherData(new OnWeatherCallBack() {
                @Override
                public void loadBaseWeatherData(BaseWeatherBean bean) {
                    // Only the first live entry is shown. For example, "18" becomes "18 C°". A
                    // null or empty list leaves the previous text and icon in place.
                    if (bean != null && bean.getLives() != null && bean.getLives().size() > 0) {
                        tvWeatherLogo.setText(bean.getLives().get(0).getTemperature() + " C°");
                        ivWeatherLogo.setImageResource(bean.getLives().get(0).getWeatherIcon());
                    }
                }

                @Override
                public void loadAllWeatherData(AllWeatherBean bean) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the video layout, which must still contain every view id bound here and in onClick.
        return R.layout.newstwo_fragment_video_nav;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Reuses the news fragment's component, which injects the adapter and connects this view
        // to the presenter.
        DaggerNewsNavigationFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Hidden because this screen offers no channel dialog.
        addTab.setVisibility(View.GONE);
        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        loadingLayout.setOnRetryClickListener(view -> {
            requestData();
        });
        viewPager.setAdapter(mAdapter);
        // Keeps up to ten pages alive on each side of the current page, so nearby channels are not
        // rebuilt on each switch.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // A current player that is still preparing causes all videos to be released before
                // CommonVideoView handles paused playback.
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if ((jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING || jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                        CommonVideoView.releaseAllVideos();
                    }
                }
                CommonVideoView.goOnPlayOnPause();
            }
        });
        // Must follow setAdapter, because the tab layout reads its titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader switches to the content view. showError shows the error view, whose
        // retry button calls requestData.
        loadingLayout.showContent();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only redraws the tab titles from the adapter. No page is reselected here.
     */
    @Override
    public void refreshTabLayout() {
        tabLayout.notifyDataSetChanged();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Context getViewActivity() {
        return getActivity();
    }



    /**
     * Search, report and weather clicks navigate by ARouter path. The tel click casts its route
     * result to DialogFragment and shows it in the child manager.
     */
    @OnClick({R2.id.iv_top_search, R2.id.iv_tel, R2.id.iv_report, R2.id.iv_weather_logo, R2.id.tv_weather_logo, R2.id.tab_add_tvId})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_top_search) {
            ARouter.getInstance().build("/search/search_activity").navigation();
        } else if (view.getId() == R.id.iv_tel) {
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation();
            dialogFragment.show(getChildFragmentManager(), "TEL");
        } else if (view.getId() == R.id.iv_report) {
            ARouter.getInstance().build("/news/news_activity_and_factlist_activity").navigation();
        } else if (view.getId() == R.id.iv_weather_logo || view.getId() == R.id.tv_weather_logo) {
            ARouter.getInstance().build("/weather/weather_activity").navigation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player once the fragment is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onBackPressed() {
        // When the video player consumes the back press, it is reported as handled.
        if (JZVideoPlayer.backPress()) {
            return true;
        }

        // Otherwise the back press is offered to the child fragments, and the method then returns
        // false.
        BackHandlerHelper.handleBackPress(this);
        return false;
    }
}
