/*
 * Shows a live room's posts in a RecyclerView with pull-to-refresh, paged load-more and a
 * full-screen preview of post images. The presenter, or setData given a LiveRoomDetailEntity,
 * edits the injected mData list and notifies the adapter. refreshImagePosition then rescans mData
 * to rebuild imageList and imagesPosition, which turn a tapped row into a start index for the
 * preview. The page counter lives here and is passed to the presenter, which calls back
 * hideLoading, showError or loadMoreError. initData must run ARouter injection first, since that
 * supplies visitService and id.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.imagelive.di.DaggerImageLiveComponent;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveTopHolder;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.commonpage.VisitService;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzy.widget.HeaderScrollHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/common_page/common_page_image_live_fragment", name = "图文直播")
public class ImageLiveFragment extends BaseFragment<ImageLivePresenter> implements ImageLiveContract.View, HeaderScrollHelper.ScrollableContainer {

    @Inject
    ImageLiveListAdapter adapter;

    @Inject
    LinearLayoutManager linearLayoutManager;

    @Inject
    ArrayList<LiveRoomDetailEntity.NewslistBean> mData;

    /**
     * Thumbnail URLs of every row whose thumb is non-empty, in list order; this is the list the
     * preview pages through.
     */
    @Inject
    ArrayList<String> imageList;

    /**
     * Maps a list position to that row's index in imageList; rows without a thumbnail have no key.
     */
    @Inject
    SparseArray<Integer> imagesPosition;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Autowired(name = "/common_page/service/visit")
    VisitService visitService;

    /**
     * Filled by ARouter from the routing argument named "id" in initData, and replaced by setData
     * with the entity's id. The visit call and every list request use it.
     */
    @Autowired(name = "id")
    String id;

    @BindView(R2.id.loading)
    LoadingLayout loadingLayout;

    private long REFRESH_TIME = 30 * 1000L;

    public static ImageLiveFragment newInstance() {
        ImageLiveFragment fragment = new ImageLiveFragment();
        return fragment;
    }

    /**
     * Pages start at 1; refresh resets to 1 and load-more increments before asking, so the first
     * load-more asks for page 2. A failed load-more steps it back, so that page is asked for again.
     */
    private int page = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this fragment as the view, then
        // fills the @Inject fields of this fragment.
        DaggerImageLiveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.commonpage_fragment_image_live, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the next line, because it fills visitService and id, which visit uses.
        ARouter.getInstance().inject(this);
        visitService.visit(id);
        // After an error, the retry button reloads page one through refreshList.
        loadingLayout.setOnRetryClickListener(view -> {
            mPresenter.refreshList(id);
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.refreshList(id);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.requestLoadMoreList(id, page);
        });

        // Called on each bind, so a recycled holder gets a fresh click listener for the position
        // it now shows. Both holder kinds open the preview the same way.
        adapter.setOnBindListener((position, newslistBean, viewHolder) -> {
            if (viewHolder instanceof ImageLiveHolder) {
                ((ImageLiveHolder) viewHolder).getImageLiveImage().setOnClickListener(v -> {
                    showPreviewPhoto(position);
                });
            } else if (viewHolder instanceof ImageLiveTopHolder) {
                ((ImageLiveTopHolder) viewHolder).getImageLiveImage().setOnClickListener(v -> {
                    showPreviewPhoto(position);
                });
            }
        });

    }

    /**
     * Only a LiveRoomDetailEntity is handled, and other values are ignored. Its posts are appended
     * to mData rather than swapped in, and its id replaces the current one.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof LiveRoomDetailEntity) {
            LiveRoomDetailEntity liveRoomDetailEntity = (LiveRoomDetailEntity) data;
            id = liveRoomDetailEntity.getId();
            // With no posts, one placeholder row is appended: id "0", empty title and content, and
            // hideMode set.
            if (liveRoomDetailEntity.getNewslist().isEmpty()) {
                adapter.setCreateAt(liveRoomDetailEntity.getCreated_at());
                adapter.setViewCount(liveRoomDetailEntity.getHits_fake());
                List<LiveRoomDetailEntity.NewslistBean> newslistBeans = new ArrayList<>();
                LiveRoomDetailEntity.NewslistBean newslistBean = new LiveRoomDetailEntity.NewslistBean();
                newslistBean.setId("0");
                newslistBean.setContent("");
                newslistBean.setTitle("");
                newslistBean.setHideMode(true);
                newslistBeans.add(newslistBean);
                mData.addAll(newslistBeans);
                adapter.notifyDataSetChanged();
            } else {
                mData.addAll(liveRoomDetailEntity.getNewslist());
                adapter.setCreateAt(liveRoomDetailEntity.getCreated_at());
                adapter.setViewCount(liveRoomDetailEntity.getHits_fake());
                // A placeholder at the head, left by an earlier empty result, is dropped once real
                // posts are appended. For example, a placeholder plus three posts gives four rows,
                // then three.
                if(mData.get(0).isHideMode()){
                    mData.remove(0);
                }
                adapter.notifyDataSetChanged();
                // Rebuilds the image maps for the new rows, which also ends loading.
                refreshImagePosition();
            }

        }
    }


    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    /**
     * Ends both the refresh and the load-more spinners as well as showing content, so it serves
     * after either kind of request.
     */
    @Override
    public void hideLoading() {
        loadingLayout.showContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void refreshImagePosition() {
        // Both maps are cleared first so that rows which left mData keep no stale entry. For
        // thumbs a, empty, b the loop gives imagesPosition {0→0, 2→1} and imageList [a, b].
        imagesPosition.clear();
        imageList.clear();
        int imageIndex = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getThumb() != null && !mData.get(i).getThumb().isEmpty()) {
                imagesPosition.put(i, imageIndex);
                imageList.add(mData.get(i).getThumb());
                imageIndex++;
            }
        }
        // Every rebuild also ends the loading view and both spinners.
        hideLoading();
    }

    @Override
    public void showEmpty() {
        loadingLayout.showEmpty();
    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }

    @Override
    public void loadMoreError() {
        // Steps back the page counter that load-more advanced, so the next try asks for the same
        // page, then stops the spinners.
        page--;
        hideLoading();
    }


    /**
     * The list position is mapped through imagesPosition to the start index into imageList.
     */
    final void showPreviewPhoto(int position) {
        ImagePreview
                .getInstance()
                .setContext(getActivity())
                .setIndex(imagesPosition.get(position))
                .setImageList(imageList)
                .setFolderName("BigImageView/Download")
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setShowCloseButton(false)
                .setShowDownButton(true)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayout) {

                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Fills the library's circle-and-text progress layout. At 45 the bar is
                        // set to 45 and the text to "45%".
                        ProgressBar mProgressView = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView mProgressTextView = progressLayout.findViewById(R.id.sh_progress_text);
                        mProgressView.setProgress(progress);
                        mProgressTextView.setText(progress + "%");
                    }
                })
                .start();
    }

    /**
     * Hands the list to HeaderScrollHelper as the view that scrolls under the header.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
