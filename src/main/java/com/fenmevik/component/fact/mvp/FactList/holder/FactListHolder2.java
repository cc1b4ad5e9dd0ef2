/*
 * Fills the second row style from a Tip: the poster's username, the content text (not the title),
 * a date with dot-separated day parts, and the image.
 */
package com.fenmevik.component.fact.mvp.FactList.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.fact.R2;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;

import me.bzcoder.easyglide.EasyGlide;

public class FactListHolder2 extends BaseViewHolder<Tip> {
    @BindView(R2.id.fact_item_fact_list_date2)
    public AppCompatTextView date;
    @BindView(R2.id.fact_item_fact_img)
    public ImageView factImg;
    @BindView(R2.id.fact_item_fact_list_nickname)
    public AppCompatTextView nickName;
    @BindView(R2.id.fact_item_fact_list_title2)
    public AppCompatTextView title;

    public FactListHolder2(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(Tip data, int position) {

        nickName.setText(data.getUsername());
        title.setText(data.getContent());
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
        // dots.
        date.setText(DateFormatUtils.TimeFormat(Long.valueOf(data.getCreate_at()),"yyyy.MM.dd"));
        // Uses the base holder's mContext, and unlike FactListHolder it passes no placeholder
        // drawable.
        EasyGlide.loadImage(mContext, data.getImage(), factImg);
    }
}
