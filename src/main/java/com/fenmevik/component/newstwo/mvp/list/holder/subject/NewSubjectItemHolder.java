/*
 * Fills one topic cell with a circular cover image, a name and an intro, hiding each view whose
 * value is empty so the cell shrinks to what the topic has.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import me.bzcoder.easyglide.EasyGlide;

public class NewSubjectItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.TopicsBean> {

    @BindView(R2.id.cover)
    AppCompatImageView cover;
    @BindView(R2.id.title)
    AppCompatTextView title;
    @BindView(R2.id.intro)
    AppCompatTextView intro;

    public NewSubjectItemHolder(View view) {
        super(view);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.TopicsBean bean, int position) {
        // Each view is set to visible or gone on every bind, because a recycled cell may have
        // hidden it for an earlier topic. TextUtils.isEmpty treats null and "" alike, so either
        // one hides the view.
        if (TextUtils.isEmpty(bean.getCover())) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
            // Loads the cover cropped to a circle, with zhengqing_default shown as the
            // placeholder.
            EasyGlide.loadCircleImage(mContext, bean.getCover(), cover, R.drawable.zhengqing_default);

        }


        if (TextUtils.isEmpty(bean.getName())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(bean.getName() == null ? "" : bean.getName());

        }


        if (TextUtils.isEmpty(bean.getIntro())) {
            intro.setVisibility(View.GONE);
        } else {
            intro.setVisibility(View.VISIBLE);
            intro.setText(bean.getIntro() == null ? "" : bean.getIntro());
        }


    }
}
