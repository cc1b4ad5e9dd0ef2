package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.view.View;
import android.widget.ImageView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;

import me.bzcoder.easyglide.EasyGlide;

/** One image of a post's horizontal strip; the row's view is the image itself. */
public class MultipleImageLiveItemHolder extends BaseViewHolder<String> {

    public MultipleImageLiveItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String url, int position) {
        EasyGlide.loadImage(itemView.getContext(), url, (ImageView) itemView);
    }
}
