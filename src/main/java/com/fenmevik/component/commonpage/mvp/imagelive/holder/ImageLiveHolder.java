/*
 * Binds one single-picture entry of a live timeline into a recycled list row. For a hidden entry,
 * setData collapses the row; otherwise it fills the time, text and optional picture, then shows
 * the end circle only on the last position. The list size given at construction is the only state
 * kept between binds, and getImageLiveImage hands the picture view to callers.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;

import me.bzcoder.easyglide.EasyGlide;

public class ImageLiveHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.llImageLive)
    LinearLayout llImageLive;
    @BindView(R2.id.rl_timeline)
    RelativeLayout rlTimeLine;
    @BindView(R2.id.small_circle)
    ImageView smallCircle;
    @BindView(R2.id.image_live_info)
    TextView imageLiveInfo;
    @BindView(R2.id.image_live_name)
    TextView imageLiveName;
    @BindView(R2.id.image_live_content)
    TextView imageLiveContent;
    @BindView(R2.id.image_live_image)
    ImageView imageLiveImage;
    /**
     * Row count fixed at construction; setData compares each position with it, so with 5 rows only
     * position 4 shows the circle.
     */
    int mDataSize;

    public ImageLiveHolder(View itemView, int dataSize) {
        super(itemView);
        this.mDataSize = dataSize;
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean bean, int position) {
        // A hidden entry collapses both the body and the timeline column, and returning skips
        // every other binding. Any other entry shows them again, as a recycled holder may have
        // hidden them.
        if(bean.isHideMode()){
            llImageLive.setVisibility(View.GONE);
            rlTimeLine.setVisibility(View.GONE);
            return;
        }
        llImageLive.setVisibility(View.VISIBLE);
        rlTimeLine.setVisibility(View.VISIBLE);

        String infoStr = DateFormatUtils.formatDateDot(bean.getCreated_at());
        // The formatted text is split at its first space. The part before becomes " | date" in the
        // info view. The rest loses its spaces and is cut at its last colon, so a time part
        // "09:30:15" shows as "09:30". With no space, both views keep whatever an earlier bind
        // set.
        if(!infoStr.isEmpty() && infoStr.contains(" ")) {
            int index = infoStr.indexOf(" ");
            String date = infoStr.substring(0, index);
            String time = infoStr.substring(index).replace(" ", "");
            imageLiveInfo.setText(String.format("%s", " | " + date));
            imageLiveName.setText(time.substring(0, time.lastIndexOf(":")));
        }
        imageLiveContent.setText(bean.getContent());
        // A null or empty thumb hides the picture view instead of loading it, and any later entry
        // with a thumb makes it visible again, so recycling never leaves it stuck hidden.
        if(bean.getThumb() != null && !TextUtils.isEmpty(bean.getThumb())) {
            EasyGlide.loadImage(imageLiveImage.getContext(), bean.getThumb(), imageLiveImage);
            imageLiveImage.setVisibility(View.VISIBLE);
        }else{
            imageLiveImage.setVisibility(View.GONE);
        }
        // only the last item shows the end-of-timeline circle
        smallCircle.setVisibility((position !=  (mDataSize -1))? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Gives callers the same view that EasyGlide loads the thumb into.
     */
    public ImageView getImageLiveImage(){
        return imageLiveImage;
    }
}
