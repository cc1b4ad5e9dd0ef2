/*
 * Loads the news blocks for one id and lays them out as tappable items on BlueMapView. Once
 * injection fills id and the Retrofit service is obtained, lazyLoadData requests page 0 on an IO
 * thread and handles the reply on the main thread. A non-empty block list goes to loadMapViewData,
 * which asks getMapBeanByName for each block's position and drawable, adds the block to the map,
 * and refreshes once at the end. A failed request shows the error view, whose retry repeats the
 * request. Tapping a block of type 49 or 44 opens the town detail route; other types go through
 * NewsUtil with the block's category town id.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/news/news_micromatrix_map_fragment")
public class MatrixMapFragment extends BaseLazyLoadFragment {

    /**
     * Switches between the content view and the error view; in this class only the two request
     * callbacks change which one is shown.
     */
    @BindView(R2.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R2.id.blueMapView)
    BlueMapView blueMapView;
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    /**
     * Filled by injection from the "id" argument that the hosting route passes in. It is the first
     * argument of every getNewsList call.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Obtained in setupFragmentComponent and called by lazyLoadData, so setupFragmentComponent
     * must run before any load.
     */
    NewsListService service;

    List<NewsListEntity.BlockBean> mBlockBeans;

    @Override
    public void setupFragmentComponent(@Nullable AppComponent appComponent) {
        // Injection comes first, so id and the dispatch service are set before any load or tap
        // uses them.
        ARouter.getInstance().inject(this);
        // Needs the fragment to be attached, since getActivity() supplies the context from which
        // the app component and its repository manager are obtained.
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_matrixmap;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Retry simply calls lazyLoadData again with the same id and page; nothing is reset first.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lazyLoadData();
            }
        });

        // The listener receives a BlockBean and chooses a route from that block's type alone.
        blueMapView.setOnItemListenner(new BlueMapView.onItemListenner() {
            @Override
            public void itemListenner(NewsListEntity.BlockBean blockBean) {
                // Prefixing "BLOCK" turns the type into text whatever its type and turns null into
                // "BLOCKnull", so no null check is needed. For example, a type of 49 gives
                // "BLOCK49", which matches the first test. Only types 49 and 44 open the town
                // detail.
                if (("BLOCK" + blockBean.getType()).equals("BLOCK" + "49") || ("BLOCK" + blockBean.getType()).equals("BLOCK" + "44")) {
                    // The town detail route gets the block's id and its name as string extras.
                    ARouter.getInstance().build("/news/news_town_index_detail_activity")
                            .withString("id", blockBean.getId())
                            .withString("name", blockBean.getName())
                            .navigation();
                } else {
                    // Any other type goes to NewsUtil with the dispatch service injected above,
                    // plus the block id, its category town id and its name.
                    NewsUtil.IntentNewsListActivityWithCategoryTownId(dispatchNewsDetailService, blockBean.getId(), blockBean.getCategory_town_id(), blockBean.getName());
                }

            }
        });

    }

    @Override
    public void lazyLoadData() {
        // Requests page 0 only. subscribeOn runs the network call on the IO scheduler, and
        // observeOn moves both callbacks to the main thread, where the loading layout and map view
        // may be touched. Each call starts a new subscription.
        service.getNewsList(id, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(BaseEntity<NewsListEntity> response) {
                // An unsuccessful response or null data leaves the map and the loading layout as
                // they are. Only onFail switches to the error view, and a success puts the map
                // back in view; an empty block list adds nothing to it. On success, getBlock must
                // not return null.
                if (response.isSuccess() && response.getData() != null) {
                    loadingLayout.showContent();
                    if (!response.getData().getBlock().isEmpty()) {
                        mBlockBeans = response.getData().getBlock();
                        loadMapViewData(response.getData().getBlock());
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                // Any failure swaps in the error view, whose retry button calls lazyLoadData
                // again.
                loadingLayout.showError();
            }
        });
    }

    /**
     * Expects every block name to be non-null, since getMapBeanByName switches on it. An item is
     * added for each block in list order, whether or not its name is known.
     */
    public void loadMapViewData(List<NewsListEntity.BlockBean> blockBeans) {
        for (NewsListEntity.BlockBean blockBean : blockBeans) {
            BlueLocationEntity entity = getMapBeanByName(blockBean.getName());
            // From the looked-up entity, only the width percentage, height percentage and drawable
            // id are passed to the map, along with the block itself.
            blueMapView.addOrSetItemView(blockBean, entity.getWidthPercentage(), entity.getHeightPercentage(), false, entity.getCurrentBitmapResourceId());
        }
        // Called once after every block has been added, so the map is refreshed a single time per
        // load rather than once per block.
        blueMapView.notifycation();
    }

    /**
     * Builds a BlueLocationEntity from a fixed table keyed by the exact block name: a width and
     * height percentage, an image width and height percentage, and a drawable id. Every value in
     * the table lies between 0 and 1.
     */
    public BlueLocationEntity getMapBeanByName(String name) {
        BlueLocationEntity entity = new BlueLocationEntity();
        // A switch on a String compares with equals, so the name must match a case exactly and
        // must not be null, or a NullPointerException is thrown. The table has 19 named cases.
        switch (name) {
            // For example, this case gives width percentage 0.3253 and height percentage 0.4301,
            // with an image of 0.2213 by 0.1219.
            case "濛洲街道":
                entity.setWidthPercentage(0.3253333333333333);
                entity.setHeightPercentage(0.43010752688172044);
                entity.setImageWidthPercentage(0.22133333333333333);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.mengzhoujiedao);
                break;
            case "松源街道":
                entity.setWidthPercentage(0.30933333333333335);
                entity.setHeightPercentage(0.24731182795698925);
                entity.setImageWidthPercentage(0.22133333333333333);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.songyuanjiedao);
                break;
            case "屏都街道":
                entity.setWidthPercentage(0.04533333333333334);
                entity.setHeightPercentage(0.43727598566308246);
                entity.setImageWidthPercentage(0.22133333333333333);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.pingdujiedao);
                break;
            case "竹口镇":
                entity.setWidthPercentage(0.06933333333333333);
                entity.setHeightPercentage(0.21863799283154123);
                // Image sizes come in three pairs: 0.2213 by 0.1219, 0.1867 by 0.1219, and 0.1573
                // by 0.1075. This case uses the second pair.
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.zhukouzhen);
                break;
            case "荷地镇":
                entity.setWidthPercentage(0.648);
                entity.setHeightPercentage(0.5017921146953405);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.hedizhen);
                break;
            case "黄田镇":
                entity.setWidthPercentage(0.013333333333333334);
                // A height percentage of 0, the smallest in the table; this case's width
                // percentage of 0.0133 is also the smallest.
                entity.setHeightPercentage(0f);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.huangtianzhen);
                break;
            case "左溪镇":
                entity.setWidthPercentage(0.8106666666666666);
                entity.setHeightPercentage(0.4767025089605735);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.zuoxizhen);
                break;
            case "贤良镇":
                entity.setWidthPercentage(0.5573333333333333);
                entity.setHeightPercentage(0.3763440860215054);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.xianliangzhen);
                break;
            case "百山祖镇":
                entity.setWidthPercentage(0.52);
                entity.setHeightPercentage(0.05017921146953405);
                entity.setImageWidthPercentage(0.22133333333333333);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.baishanzuzhen);
                break;
            case "安南乡":
                entity.setWidthPercentage(0.2613333333333333);
                entity.setHeightPercentage(0.7598566308243727);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.annanxiang);
                break;
            case "隆宫乡":
                entity.setWidthPercentage(0.048);
                entity.setHeightPercentage(0.7849462365591398);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.longgongxiang);
                break;
            case "五大堡乡":
                entity.setWidthPercentage(0.4053333333333333);
                entity.setHeightPercentage(0.5519713261648745);
                entity.setImageWidthPercentage(0.22133333333333333);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.wudabaoxiang);
                break;
            case "岭头乡":
                entity.setWidthPercentage(0.576);
                entity.setHeightPercentage(0.6666666666666666);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.lingtouxiang);
                break;
            case "淤上乡":
                entity.setWidthPercentage(0.16266666666666665);
                entity.setHeightPercentage(0.5591397849462365);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.yushangxiang);
                break;
            case "张村乡":
                entity.setWidthPercentage(0.6213333333333333);
                entity.setHeightPercentage(0.24014336917562723);
                entity.setImageWidthPercentage(0.18666666666666668);
                entity.setImageHeightPercentage(0.12186379928315412);
                entity.setCurrentBitmapResourceId(R.drawable.zhangcunxiang);
                break;
            case "江根乡":
                entity.setWidthPercentage(0.7866666666666666);
                entity.setHeightPercentage(0.6845878136200717);
                // From here on, the last four cases use the smaller 0.1573 by 0.1075 image size.
                entity.setImageWidthPercentage(0.15733333333333333);
                entity.setImageHeightPercentage(0.10752688172043011);
                entity.setCurrentBitmapResourceId(R.drawable.jianggenxiang);
                break;
            case "官塘乡":
                entity.setWidthPercentage(0.8053333333333333);
                entity.setHeightPercentage(0.27956989247311825);
                entity.setImageWidthPercentage(0.15733333333333333);
                entity.setImageHeightPercentage(0.10752688172043011);
                entity.setCurrentBitmapResourceId(R.drawable.guantangxiang);
                break;
            case "龙溪乡":
                entity.setWidthPercentage(0.56);
                entity.setHeightPercentage(0.8602150537634409);
                entity.setImageWidthPercentage(0.15733333333333333);
                entity.setImageHeightPercentage(0.10752688172043011);
                entity.setCurrentBitmapResourceId(R.drawable.longxixiang);
                break;
            case "举水乡":
                entity.setWidthPercentage(0.384);
                // Shares its height percentage of 0.8602 with the case above; it is the largest
                // height in the table.
                entity.setHeightPercentage(0.8602150537634409);
                entity.setImageWidthPercentage(0.15733333333333333);
                entity.setImageHeightPercentage(0.10752688172043011);
                entity.setCurrentBitmapResourceId(R.drawable.jushuixiang);
                break;
            // An unmatched name still yields an entity, with every percentage at 0 and the loading
            // drawable. Its block is therefore added at width and height percentage 0 instead of
            // being skipped, and a new place name needs its own case to get a position.
            default:
                entity.setWidthPercentage(0);
                entity.setHeightPercentage(0);
                entity.setImageWidthPercentage(0);
                entity.setImageHeightPercentage(0);
                entity.setCurrentBitmapResourceId(R.drawable.loading);
                break;
        }
        return entity;

    }

}
