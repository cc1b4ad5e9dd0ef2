/*
 * Binds one subject block row. The base class draws the common head, then the block's cover and
 * name fill this row, and a tap on the row routes by block type. Type "129" opens the block's
 * redirect link through NewsUtil.JustGoLink, and any other type opens the news list for the
 * block's id.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;

import me.bzcoder.easyglide.EasyGlide;

public class SubjectHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.iv_subject_item)
    ImageView ivSubjectItem;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    public SubjectHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final NewsListEntity.BlockBean bean, int position) {
        // Runs first so the shared head is bound before this row's own views.
        super.setData(bean, position);
        EasyGlide.loadImage(ivSubjectItem.getContext(), bean.getCover(), ivSubjectItem);
        // The listener is replaced on every bind and captures this bean, so a tap always acts on
        // the block currently shown.
        itemView.setOnClickListener(v -> {

            if (bean.getType().equals("129")) {
                // The id is parsed with Integer.valueOf only at tap time, so a non-numeric id
                // throws NumberFormatException when the row is clicked, not when it is bound.
                NewsUtil.JustGoLink(dispatchNewsDetailService, bean.getName(), "BLOCK129", Integer.valueOf(bean.getId()), bean.getRedirect_url());
            } else {
                NewsUtil.IntentNewsListActivity(bean.getId(), bean.getName());
            }
        });
        tvTitle.setText(bean.getName());

    }
}
