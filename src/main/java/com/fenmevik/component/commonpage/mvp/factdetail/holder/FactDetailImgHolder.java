/*
 * Binds one TipDetail item into a row that shows either a video player or a picture grid, never
 * both. An item with exactly one file whose extension GeneralTool judges to be a video gets the
 * player, set up with that file's path and started at once. Any other item gets the grid, fed from
 * its image list converted to Uri values.
 */
package com.fenmevik.component.commonpage.mvp.factdetail.holder;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.factdetail.GeneralTool;
import com.fenmevik.component.commonpage.mvp.factdetail.entity.TipDetail;
import com.fenmevik.component.commonpage.mvp.factdetail.widget.MessagePicturesLayout;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;

import java.util.ArrayList;
import java.util.List;

public class FactDetailImgHolder extends BaseViewHolder<TipDetail> {
    @BindView(R2.id.player_view)
    public CommonVideoView playerView;

    @BindView(R2.id.message_pictures)
    public MessagePicturesLayout messagePicturesLayout;

    public FactDetailImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TipDetail data, int position) {

        // With no file list both views are hidden, so a recycled holder shows nothing of the item
        // it showed before.
        if (data.getFiles() == null) {
            playerView.setVisibility(View.GONE);
            messagePicturesLayout.setVisibility(View.GONE);
            return;
        }
        if (data.getFiles().size() == 1 && GeneralTool.isVideoByPostfix(data.getFiles().get(0).getExt())) { //如果只有一个文件而且是视频就播放
            messagePicturesLayout.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            playerView.setUp(data.getFiles().get(0).getPath(), CommonVideoView.SCREEN_WINDOW_NORMAL);
            playerView.startVideo();
        } else {
            // Reached with zero files, several files, or one file that is not a video. The grid
            // reads getImageList, not the file list checked above.
            playerView.setVisibility(View.GONE);
            messagePicturesLayout.setVisibility(View.VISIBLE);
            messagePicturesLayout.set(convert(data.getImageList()));
            messagePicturesLayout.notifyDataChanged();
        }
    }

    /**
     * Parses each string with Uri.parse, keeping order and count; an empty list yields an empty
     * list.
     */
    private List<Uri> convert(List<String> urls) {
        List<Uri> uris = new ArrayList<>();
        for (String url : urls) {
            uris.add(Uri.parse(url));
        }
        return uris;
    }
}
