/*
 * Binds the top entry of a live timeline when it carries several pictures. setData builds the
 * coloured viewer line from the count given at construction, fills the time and text, and puts the
 * entry's thumbs in a horizontal inner list whose taps open a full-screen preview. The only state
 * kept across binds is the constructor values, and each bind replaces the inner adapter. Unlike
 * the single-picture top row, setData has no hidden mode and does not touch the end-of-timeline
 * circle.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class MultipleImageLiveTopHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_count)
    TextView tvCount;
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
     * Count text fixed at construction; every bind shows the same value in front of the suffix.
     */
    String viewCount;
    long createAt;

    public MultipleImageLiveTopHolder(View itemView, String viewCount, long createAt) {
        super(itemView);
        this.viewCount = viewCount;
        this.createAt = createAt;
        // Set once because the inner list outlives each bind; only the adapter changes per entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean data, int position) {

        // count in primary colour, the trailing five-character suffix in grey
        String countStr = viewCount + "人 正在观看";
        // With viewCount "1024" the string has 10 characters. Primary colour spans 0 to 5, the
        // digits and the character after them, and grey spans 5 to 10.
        SpannableString ss = new SpannableString(countStr);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.common_colorPrimary)), 0, countStr.length()-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#6e6e6e")), countStr.length()-5, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(ss);

        // Text before the first space goes to the info view as " | date". The rest is stripped of
        // spaces and cut at its last colon, turning "09:30:15" into "09:30". Without a space, both
        // views keep earlier text.
        String infoStr = DateFormatUtils.formatDateDot(data.getCreated_at());
        if(!infoStr.isEmpty() && infoStr.contains(" ")) {
            int index = infoStr.indexOf(" ");
            String date = infoStr.substring(0, index);
            String time = infoStr.substring(index).replace(" ", "");
            imageLiveInfo.setText(String.format("%s", " | " + date));
            imageLiveName.setText(time.substring(0, time.lastIndexOf(":")));
        }
        imageLiveContent.setText(data.getContent());

        // A new adapter over this entry's thumbs replaces whatever the recycled row held, and each
        // inner row comes from the item layout.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(data.getThumbs(), R.layout.commonpage_item_multiple_image_live_item) {
            @Override
            public BaseViewHolder createHolder(View v, int position, int viewType) {
                return new MultipleImageLiveItemHolder(v);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The clicked position indexes this entry's thumbs, so the preview opens on the tapped
        // picture within the same list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPreviewPhoto(recyclerView.getContext(), position, data.getThumbs());
            }
        });

    }

    /**
     * Sets up the ImagePreview singleton: start at index in imageList, a 300 ms zoom, tap or drag
     * to close, a download button and indicator without a close button, and load_failed for a
     * picture that fails. Then it starts the preview.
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
                        // Both views belong to the circle-with-text progress layout. A progress of
                        // 75 sets the bar to 75 and the text to "75%".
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
