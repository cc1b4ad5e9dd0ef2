/*
 * Shows a live room's posts as a RecyclerView list, choosing one of four holders per row from two
 * facts: whether the row is the first, and whether its post has more than one thumb. The adapter
 * reads the injected list directly and keeps no copy of it. The view count and creation time are
 * handed to a top holder only in its constructor, so they must be set before that holder is
 * created. After each holder fills itself, an optional bind listener receives the same position,
 * post and holder.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveTopHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.MultipleImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.MultipleImageLiveTopHolder;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity.NewslistBean;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.jess.arms.di.scope.FragmentScope;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The live timeline. The first row is the top row with the viewer count; a post with several
 * thumbs gets the horizontal image strip, any other post the single image.
 */
@FragmentScope
public class ImageLiveListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The first row takes one of the two top types, and every later row takes one of the two item
     * types.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_MULTIPLE_TOP = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_MULTIPLE_ITEM = 3;

    public interface OnBindListener {
        void onBind(int position, NewslistBean bean, BaseViewHolder holder);
    }

    private final ArrayList<NewslistBean> data;
    private long createAt;
    private String viewCount;
    private OnBindListener onBindListener;

    @Inject
    public ImageLiveListAdapter(ArrayList<NewslistBean> data) {
        this.data = data;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    @Override
    public int getItemViewType(int position) {
        NewslistBean bean = data.get(position);
        // A null thumb list or a single thumb counts as not multiple. For example, 3 thumbs at
        // position 0 gives TYPE_MULTIPLE_TOP, and 1 thumb at position 4 gives TYPE_ITEM.
        boolean multiple = bean.getThumbs() != null && bean.getThumbs().size() > 1;
        return position == 0 ? (multiple ? TYPE_MULTIPLE_TOP : TYPE_TOP) : (multiple ? TYPE_MULTIPLE_ITEM : TYPE_ITEM);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both top types share the top layout and both item types share the item layout; only the
        // holder class differs.
        boolean top = viewType == TYPE_TOP || viewType == TYPE_MULTIPLE_TOP;
        View view = inflater.inflate(top ? R.layout.commonpage_item_image_live_top : R.layout.commonpage_item_image_live, parent, false);
        switch (viewType) {
            case TYPE_TOP:
                // viewCount and createAt are read here, when the holder is created, and are not
                // passed on again at bind time.
                return new ImageLiveTopHolder(view, viewCount, createAt);
            case TYPE_MULTIPLE_TOP:
                return new MultipleImageLiveTopHolder(view, viewCount, createAt);
            case TYPE_MULTIPLE_ITEM:
                return new MultipleImageLiveHolder(view, data.size());
            default:
                return new ImageLiveHolder(view, data.size());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The raw holder type is why the unchecked warning is suppressed. The holder fills its
        // views before the listener runs, so the listener can change what setData set.
        holder.setData(data.get(position), position);
        if (onBindListener != null) {
            onBindListener.onBind(position, data.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
