/*
 * Binds one programme entry of a live-room schedule to a list row. It formats the play time, shows
 * the title, and sets a status badge from the programme's status code and replay flag. Selection
 * then picks the badge background and the text colour of time and name. Both branches set the same
 * three views, so a reused row is fully restyled.
 */
package com.fenmevik.moduletv.mvp.zhiBoRoom.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.component.moduletv.R2;
import com.fenmevik.moduletv.mvp.liveContent.TvProgram;

public class ZhiBoRoomHolder extends BaseViewHolder<TvProgram.ProgramBean.ListBean> {
    public ZhiBoRoomHolder(View itemView) {
        super(itemView);
    }

    @BindView(R2.id.name)
    public AppCompatTextView name;
    @BindView(R2.id.time)
    public AppCompatTextView time;
    @BindView(R2.id.status)
    public AppCompatTextView status;
    @BindView(R2.id.rootView)
    public LinearLayout root;


    @Override
    public void setData(TvProgram.ProgramBean.ListBean data, int pos) {
        // play_time is divided by 1000 before formatting as HH:mm, so 7200000 is passed as 7200.
        time.setText((DateFormatUtils.TimeFormat(data.getPlay_time() / 1000L, "HH:mm")));
        name.setText(data.getProgram_title());
        // Status 2 shows the live label, status 1 depends on the replay flag, and status 3 hides
        // the badge; any other code leaves the badge as it was.
        if (data.getProgram_status() == 2) {
            status.setVisibility(View.VISIBLE);
            status.setText("直播");

        } else if (data.getProgram_status() == 1) {
            status.setVisibility(View.VISIBLE);
            if (data.getProgram_replay() == 1) {
                // Body type "tv" gets the watch-back label; every other type gets the listen-back
                // label.
                status.setText(data.getBodyType().equals("tv") ? "回看" : "回听");
            } else {
                // No replay: the badge keeps its width but shows no earlier row's label.
                status.setVisibility(View.INVISIBLE);
            }
        } else if (data.getProgram_status() == 3) {
            status.setVisibility(View.INVISIBLE);
        }
        if (data.isSelect()) {
            status.setBackgroundResource(R.drawable.tv_border_text_shape);
            time.setTextColor(time.getContext().getResources().getColor(R.color.public_colorPrimary));
            name.setTextColor(name.getContext().getResources().getColor(R.color.public_colorPrimary));
        } else {
            status.setBackgroundResource(R.drawable.tv_border_text_unselect);
            time.setTextColor(time.getContext().getResources().getColor(R.color.public_color_4A4A4A));
            name.setTextColor(name.getContext().getResources().getColor(R.color.public_color_4A4A4A));

        }
    }
}
