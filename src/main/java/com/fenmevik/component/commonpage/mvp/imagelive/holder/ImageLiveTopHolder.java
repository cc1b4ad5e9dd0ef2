/*
 * Binds the top entry of a live timeline. Like the plain single-picture row, it fills the time,
 * text and optional picture, and it also shows a coloured viewer line built from the count given
 * at construction. Unlike that row, a hidden entry still has every field bound, and only the body
 * and timeline are collapsed. The constructor values are kept for the holder's life, so every bind
 * shows the same count.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;

import me.bzcoder.easyglide.EasyGlide;

public class ImageLiveTopHolder extends BaseViewHolder<LiveRoomDetailEntity.NewslistBean> {

    @BindView(R2.id.llImageLive)
    LinearLayout llImageLive;
    @BindView(R2.id.rl_timeline)
    RelativeLayout rlTimeLine;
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
    @BindView(R2.id.image_live_image)
    ImageView imageLiveImage;
    /**
     * Count text set once in the constructor and placed before the fixed suffix on every bind.
     */
    String viewCount;
    long createAt;

    public ImageLiveTopHolder(View itemView, String viewCount, long createAt) {
        super(itemView);
        this.viewCount = viewCount;
        this.createAt = createAt;
    }

    @Override
    public void setData(LiveRoomDetailEntity.NewslistBean bean, int position) {
        // Hidden mode collapses the body and the timeline, but binding goes on below, so the count
        // and the other fields are still set. Any other entry shows them again.
        if(bean.isHideMode()){
            llImageLive.setVisibility(View.GONE);
            rlTimeLine.setVisibility(View.GONE);
        }else{
            llImageLive.setVisibility(View.VISIBLE);
            rlTimeLine.setVisibility(View.VISIBLE);
        }

        // count in primary colour, the trailing five-character suffix in grey
        String countStr = viewCount + "人 正在观看";
        // With viewCount "12" the string has 8 characters. The first span covers 0 to 3, the
        // digits plus the next character, and the grey span covers 3 to 8, the last five
        // characters.
        SpannableString ss = new SpannableString(countStr);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.common_colorPrimary)), 0, countStr.length()-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#6e6e6e")), countStr.length()-5, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(ss);

        // Same split as the plain row: the text before the first space goes to the info view as "
        // | date", and the time loses its seconds, so "09:30:15" becomes "09:30". Text without a
        // space leaves both views unchanged.
        String timeStr = DateFormatUtils.formatDateDot(bean.getCreated_at());
        if(!timeStr.isEmpty() && timeStr.contains(" ")) {
            int index = timeStr.indexOf(" ");
            String date = timeStr.substring(0, index);
            String time = timeStr.substring(index).replace(" ", "");
            imageLiveInfo.setText(String.format("%s", " | " + date));
            imageLiveName.setText(time.substring(0, time.lastIndexOf(":")));
        }
        imageLiveContent.setText(bean.getContent());
        // The view is made visible before the load starts. A missing or empty thumb hides the
        // view, and the next entry with a thumb shows it again.
        if(bean.getThumb() != null && !TextUtils.isEmpty(bean.getThumb())) {
            imageLiveImage.setVisibility(View.VISIBLE);
            EasyGlide.loadImage(imageLiveImage.getContext(), bean.getThumb(), imageLiveImage);
        }else{
            imageLiveImage.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the view the thumb is loaded into.
     */
    public ImageView getImageLiveImage(){
        return imageLiveImage;
    }
}
