/*
 * Draws one grid cell of a visual block: a cover image, the item's title, and a flag icon that
 * stays hidden.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.visual;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class VisualItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.ItemsBean> {

    @BindView(R2.id.cover)
    ImageView cover;
    @BindView(R2.id.title)
    AppCompatTextView title;
    @BindView(R2.id.flag)
    AppCompatImageView flag;

    public VisualItemHolder(View view) {
        super(view);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.ItemsBean bean, int position) {
        // Picks the first non-empty image in this order: thumb, then ext_image_1, then "". For
        // example, a null thumb with ext_image_1 "a.jpg" gives "a.jpg". When both are empty, ""
        // goes to EasyGlide with square_loading as the placeholder.
        String url = TextUtils.isEmpty(bean.getThumb()) ? (TextUtils.isEmpty(bean.getExt_image_1()) ? "" : bean.getExt_image_1()) : bean.getThumb();
        EasyGlide.loadImage(mContext, url, cover, R.drawable.square_loading);
        title.setText(bean.getTitle());
        // Hidden on every bind, so no item shows the flag.
        flag.setVisibility(View.GONE);
    }
}
