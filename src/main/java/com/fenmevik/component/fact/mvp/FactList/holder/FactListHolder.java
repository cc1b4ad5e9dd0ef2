/*
 * Fills one list row from a Tip. It shows the image through EasyGlide with a loading drawable
 * until the image arrives, the title, and a date formatted from the creation value.
 */
package com.fenmevik.component.fact.mvp.FactList.holder;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.R2;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;

import me.bzcoder.easyglide.EasyGlide;

public class FactListHolder extends BaseViewHolder<Tip> {
    @BindView(R2.id.fact_item_fact_list_date)
    public AppCompatTextView date;
    @BindView(R2.id.fact_item_fact_img)
    public ImageView factImg;
    @BindView(R2.id.fact_item_fact_list_title)
    public AppCompatTextView title;

    public FactListHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(Tip data, int position) {
        // The context is taken from the image view itself, so the holder needs no other reference
        // for loading.
        Context context = factImg.getContext();
        EasyGlide.loadImage(context, data.getImage(), factImg, R.drawable.loading);

        title.setText(data.getTitle());
        // If create_at is text, it must hold only digits, or Long.valueOf throws and this row
        // fails to bind.
        date.setText(DateFormatUtils.getNewsDateIndex20190610(Long.valueOf(data.getCreate_at())));
    }
}
