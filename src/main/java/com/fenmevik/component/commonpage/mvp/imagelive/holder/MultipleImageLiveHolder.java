/*
 * Binds a timeline entry that carries several pictures. setData fills the time and text views,
 * then builds a new horizontal adapter over the entry's thumb list, whose rows are
 * MultipleImageLiveItemHolder. A tap on one picture opens a full-screen preview starting at that
 * picture. The circle at the end of the timeline shows only when the position equals the last
 * index of the size fixed at construction. There is no hidden mode here.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;

import java.util.List;

public class MultipleImageLiveHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.small_circle)
    ImageView smallCircle;
    @BindView(R2.id.image_live_info)
    TextView imageLiveInfo;
    @BindView(R2.id.image_live_name)
    TextView imageLiveName;
    @BindView(R2.id.image_live_content)
    TextView imageLiveContent;

    @BindView(R2.id.rv_multiple_imageLiveImage)
    RecyclerView recyclerView;
    /**
     * Row count given at construction; only position mDataSize - 1 shows the circle.
     */
    int mDataSize;

    public MultipleImageLiveHolder(View itemView, int dataSize) {
        super(itemView);
        this.mDataSize = dataSize;
        // The inner list lives as long as the holder, so its horizontal layout manager is set once
        // here, and each bind only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean data, int position) {
        Log.v("---dev", data.getThumbs() + "***" + data.getThumbs().size());
        String infoStr = DateFormatUtils.formatDateDot(data.getCreated_at());
        // Text before the first space becomes " | date". The remainder, with spaces removed, is
        // cut at its last colon, so "09:30:15" shows as "09:30". If there is no space, the
        // previous texts stay.
        if(!infoStr.isEmpty() && infoStr.contains(" ")) {
            int index = infoStr.indexOf(" ");
            String date = infoStr.substring(0, index);
            String time = infoStr.substring(index).replace(" ", "");
            imageLiveInfo.setText(String.format("%s", " | " + date));
            imageLiveName.setText(time.substring(0, time.lastIndexOf(":")));
        }
        imageLiveContent.setText(data.getContent());

        // A fresh adapter is built on every bind, replacing the one left from whatever entry the
        // recycled row showed before. Each inner row is inflated from the item layout.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(data.getThumbs(), R.layout.commonpage_item_multiple_image_live_item) {
            @Override
            public BaseViewHolder createHolder(View v, int position, int viewType) {
                return new MultipleImageLiveItemHolder(v);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The position handed to the listener is an index into this entry's thumbs. It is passed
        // as the preview's start index together with that same list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPreviewPhoto(recyclerView.getContext(), position, data.getThumbs());
            }
        });

        // only the last item shows the end-of-timeline circle
        smallCircle.setVisibility((position !=  (mDataSize -1))? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Configures the ImagePreview singleton and starts it. The preview opens at index within
     * imageList, zooms in over 300 ms, closes on a tap or drag, shows a download button and page
     * indicator but no close button, and uses load_failed for pictures that cannot load.
     */
    private void showPreviewPhoto(Context context, int index, List<String> imageList){
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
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
                    public void progress(View parent, int progress) {
                        // The views are looked up in the circle-with-text progress layout chosen
                        // above. A progress of 42 fills the bar to 42 and shows "42%".
                        ProgressBar progressView = parent.findViewById(R.id.sh_progress_view);
                        TextView textView = parent.findViewById(R.id.sh_progress_text);
                        progressView.setProgress(progress);
                        textView.setText(progress + "%");
                    }

                    @Override
                    public void finish(View parent) {

                    }
                })
                .start();
    }
}
