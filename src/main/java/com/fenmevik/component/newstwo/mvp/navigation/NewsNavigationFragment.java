/*
 * Shows news channels as tabs over a ViewPager, under a top bar with a banner image, the current
 * temperature and shortcuts to search, phone, report and weather screens. Dagger injects the pager
 * adapter and two channel lists: mSelectData holds the channels shown as tabs and mUnSelectData
 * the channels not shown. On the first lazy load, ARouter fills the route argument and the weather
 * service, and requestData asks the presenter for the banner and the navigation data. The channel
 * dialog posts its result over the event bus; updateChannel stores that event and sends the new
 * order and the deletions to the presenter. When refreshTabLayout later runs, it uses the stored
 * event, mSelectedIndex and mSelectedChannelId to choose which page to show.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.navigation.di.DaggerNewsNavigationFragmentComponent;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.SortBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path, so other modules create this fragment by path and not
 * by class.
 */
@Route(path = "/news/news_navigation_fragment")
public class NewsNavigationFragment extends BaseLazyLoadFragment<NewsNavigationPresenter> implements NewsNavigationContract.View, FragmentBackHandler {

    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.iv_home_logo)
    ImageView ivHomeLogo;
    @BindView(R2.id.base_loading_view)
    LoadingLayout loadingLayout;
    @BindView(R2.id.iv_weather_logo)
    ImageView ivWeatherLogo;
    @BindView(R2.id.tv_weather_logo)
    TextView tvWeatherLogo;
    @BindView(R2.id.guoqiId)
    ImageView guoqiImageView;

    /**
     * Holds the index last recorded by setViewpagerPosition and starts at 0. refreshTabLayout
     * falls back to it when the selected channel is removed.
     */
    private int mSelectedIndex;
    /**
     * Holds the id of the channel the pager last moved to. While it is null, contains finds no
     * match among non-null ids, so refreshTabLayout takes the index fallback.
     */
    private String mSelectedChannelId;

    @Inject
    NewsNavigationAdapter mAdapter;

    /**
     * The code treats positions in this list as pager positions: refreshTabLayout and
     * setViewpagerPosition pass list indexes straight to setCurrentItem.
     */
    @Inject
    List<MenuEntity.SubBean> mSelectData;

    /**
     * Read only by showTabDialog, which offers these channels as unselected.
     */
    @Inject
    List<MenuEntity.OtherBean> mUnSelectData;

    /**
     * Null until ARouter.inject runs in lazyLoadData. It is then passed unchanged to
     * requestNavigationData.
     */
    @Autowired(name = "type")
    String type;

    /**
     * Looked up by service path during inject. If none is found it stays null and requestData
     * skips the weather request.
     */
    @Autowired(name= "/weather/service/weather_setting")
    WeatherService weatherService;

    /**
     * Holds the last event from the channel dialog. It stays null until one arrives, and
     * refreshTabLayout only reselects a page when it is set.
     */
    private NewChannelEvent newChannelEvent;

    @Override
    public void lazyLoadData() {
        // Must run before requestData so that type and weatherService are filled in when they are
        // read.
        ARouter.getInstance().inject(this);
        requestData();
    }

    /**
     * Also serves as the retry handler, so a retry repeats the banner, navigation and weather
     * requests.
     */
    private void requestData(){
        //国旗
        mPresenter.advertTop();
        mPresenter.requestNavigationData(type);
        if(weatherService != null){
            weatherService.getBaseWeatherData(new OnWeatherCallBack() {
                @Override
                public void loadBaseWeatherData(BaseWeatherBean bean) {
                    // Only the first live entry is used. For example, a temperature of "25" shows
                    // as "25 C°". A null or empty list leaves the previous text and icon
                    // unchanged.
                    if(bean != null && bean.getLives() != null && bean.getLives().size() > 0){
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
        return R.layout.newstwo_fragment_news_nav;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsNavigationFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        loadingLayout.setOnRetryClickListener(view -> {
            requestData();
        });
        viewPager.setAdapter(mAdapter);
        // Keeps up to ten pages alive on each side of the current page, so switching among nearby
        // channels does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(10);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // On a page change, a current player that is still preparing causes all videos
                // to be released. CommonVideoView then handles paused playback.
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if ((jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING || jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                        CommonVideoView.releaseAllVideos();
                    }
                }
                CommonVideoView.goOnPlayOnPause();
            }
        });
        // Must come after setAdapter, because the tab layout takes its titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }


    /**
     * A non-empty url makes the search bar background transparent and loads the image into
     * guoqiImageView. Any other value makes the home logo visible instead.
     */
    @Override
    public void advertTopSuccess(String url) {
        if (StringUtils.isNotEmpty(url)) {
            rlSearch.setBackgroundColor(Color.TRANSPARENT);
            EasyGlide.loadImage(getActivity(), url, guoqiImageView);
        } else {
            ivHomeLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    /**
     * Hiding the loader switches the layout to its content view. showError switches it to the
     * error view, whose retry button calls requestData.
     */
    @Override
    public void hideLoading() {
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
     * The tabs are always redrawn from the adapter first. Without a stored dialog event, the
     * current page is left as it is.
     */
    @Override
    public void refreshTabLayout() {
        tabLayout.notifyDataSetChanged();
        if(newChannelEvent == null){
            return;
        }
        // Gathers the new tab ids so the code can test whether the previously selected channel
        // survived the edit.
        List<String> selectedIds = new ArrayList<>();
        for (Channel channel : newChannelEvent.selectedDatas){
            selectedIds.add(channel.getChannelId());
        }

        Log.d("Nav Refresh","当前vp数量=" + viewPager.getChildCount() + ",selectedDatas数量=" + newChannelEvent.selectedDatas.size());


        // No channel was added: if the previously selected channel is gone, the pager falls back
        // to mSelectedIndex (negative treated as 0), or to the last channel when that index is at
        // or past the end of the new list. Otherwise it follows the kept channel to its new
        // position. If a channel was added, the pager jumps to it.
        if(TextUtils.isEmpty(newChannelEvent.firstAddChannelId)){
            if(!selectedIds.contains(mSelectedChannelId)){
                // Example: mSelectedIndex is 5 and four channels remain. Since 4 <= 5, the pager
                // moves to index 3 and the id at index 3 becomes the selection.
                if(mSelectData.size() <= mSelectedIndex){
                    mSelectedChannelId = mSelectData.get(mSelectData.size() - 1).getId();
                    viewPager.setCurrentItem(mSelectData.size() - 1, false);
                }else{
                    mSelectedChannelId = mSelectData.get(mSelectedIndex < 0 ? 0 : mSelectedIndex).getId();
                    viewPager.setCurrentItem(mSelectedIndex < 0 ? 0 : mSelectedIndex, false);
                }
            }else {
                // The old channel is still present, so the pager looks up its possibly changed
                // position by id.
                setViewpagerPosition(mSelectedChannelId);
            }
        }else{
            // A newly added channel takes priority, even when the old selection still exists.
            setViewpagerPosition(newChannelEvent.firstAddChannelId);
        }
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
     * One handler serves six views, and each branch navigates by ARouter path. The tel branch
     * casts the route result to DialogFragment and shows it in the child manager.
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
        } else if(view.getId() == R.id.tab_add_tvId){
            //新闻添加栏目
            showTabDialog();
        }
    }

    /**
     * Returns without effect when the presenter is not ready or there are no tabs. Otherwise it
     * copies each SubBean into a Channel flagged selected and each OtherBean into one flagged
     * unselected, keeping list order. It passes both lists to the dialog as "dataSelected" and
     * "dataUnSelected".
     */
    private void showTabDialog(){
        if(mPresenter == null || mSelectData == null || mSelectData.size() == 0){
            return;
        }

        ArrayList<Channel> selectedDatas = new ArrayList<>();
        ArrayList<Channel> unSelectDatas = new ArrayList<>();
        for (MenuEntity.SubBean subBean : mSelectData){
            Channel channel = new Channel();
            channel.setChannelId(subBean.getId());
            channel.setChannelName(subBean.getName());
            channel.setChannelSortId(subBean.getSort());
            channel.setChannelSelect(true);
            selectedDatas.add(channel);
        }

        for (MenuEntity.OtherBean otherBean : mUnSelectData){
            Channel channel = new Channel();
            channel.setChannelId(otherBean.getId());
            channel.setChannelName(otherBean.getName());
            channel.setChannelSortId(otherBean.getSort());
            channel.setChannelSelect(false);
            unSelectDatas.add(channel);
        }
        ((DialogFragment) ARouter.getInstance().build("/common_page/common_page_channel_dialog_fragment")
                .withParcelableArrayList("dataSelected",selectedDatas)
                .withParcelableArrayList("dataUnSelected",unSelectDatas)
                .navigation())
                .show(getChildFragmentManager(), "TAB_DIALOG");
    }


    /**
     * A channel id posted under this tag moves the pager to that channel through
     * setViewpagerPosition.
     */
    @Subscriber(tag = "commonpage/haved_verpager_page_pass_channel_id")
    private void selectChannelEvent(String channelId){
        setViewpagerPosition(channelId);
    }

    /**
     * The event is stored before the sort request so refreshTabLayout can read it. An event with
     * null selectedDatas is still stored, but no sort is sent.
     */
    @Subscriber(tag = "commonpage/haved_verpager_page_pass_all_data")
    private void updateChannel(NewChannelEvent newChannelEvent){
        if(newChannelEvent == null){
            return ;
        }

        this.newChannelEvent = newChannelEvent;
        if(newChannelEvent.selectedDatas != null){
            requestSort(newChannelEvent);
        }
    }


    //设置viewpager选中状态
    private void setViewpagerPosition(String id){
        // Looks up id in mSelectData and records both the id and the index. If the id is not
        // found, both fields keep their old values, so the pager returns to the previous
        // selection.
        if(mSelectData == null || StringUtils.isEmpty(id)){
            return;
        }

        for (int index = 0;index < mSelectData.size();index++){
            if(TextUtils.equals(mSelectData.get(index).getId(),id)){
                mSelectedChannelId = mSelectData.get(index).getId();
                mSelectedIndex = index;
                break;
            }
        }

        // The switch runs 100 ms later on the main thread and reads mSelectedIndex as it is at
        // that moment. The null check covers the view being unbound first, which sets viewPager to
        // null.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(viewPager != null && viewPager.getAdapter().getCount() >= mSelectedIndex)
                    viewPager.setCurrentItem(mSelectedIndex, false);
            }
        },100);
    }


    /**
     * Reassigns the existing sort values to the new order. For example, channels A, B, C with sort
     * ids 7, 2, 5 give sorted values 2, 5, 7, so A gets 2, B gets 5 and C gets 7.
     */
    private void requestSort(NewChannelEvent newChannelEvent){
        List<Integer> sortIds = new ArrayList<>();
        for (Channel channel : newChannelEvent.selectedDatas){
            sortIds.add(channel.getChannelSortId());
        }
        Collections.sort(sortIds);

        List<SortBean> sortBeans = new ArrayList<>();
        for (int index = 0;index < newChannelEvent.selectedDatas.size();index++){
            SortBean sortBean = new SortBean();
            sortBean.setId(newChannelEvent.selectedDatas.get(index).getChannelId());
            sortBean.setSort(sortIds.get(index));
            sortBeans.add(sortBean);
        }

        // Joins the deleted ids without quotes. For example, ids x and y give "[x,y]", and no
        // deletions give "[]".
        String delChannelId = "[";
        for (int index = 0;index < newChannelEvent.delChannels.size(); index++){
            delChannelId = delChannelId + newChannelEvent.delChannels.get(index).getChannelId() + (index == newChannelEvent.delChannels.size() - 1 ? "" : ",");
        }
        delChannelId = delChannelId + "]";

        // The presenter receives the order as a Gson JSON array of SortBean objects, together with
        // the deletion string.
        mPresenter.sort(new Gson().toJson(sortBeans), delChannelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player once the fragment is destroyed, so playback does not outlive
        // it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onBackPressed() {
        // When the video player consumes the back press, this fragment reports it as handled.
        if (JZVideoPlayer.backPress()) {
            return true;
        }

        // Otherwise the back press is offered to the child fragments, and the method then returns
        // false.
        BackHandlerHelper.handleBackPress(this);
        return false;
    }
}
