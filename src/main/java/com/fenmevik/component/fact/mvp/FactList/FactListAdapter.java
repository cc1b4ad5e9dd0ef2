/*
 * Lists tips in two row layouts, chosen per tip by whether it has a title. The layout id itself
 * serves as the view type, and the holder is picked from it.
 */
package com.fenmevik.component.fact.mvp.FactList;

import android.text.TextUtils;
import android.view.View;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.fenmevik.component.fact.mvp.FactList.holder.FactListHolder;
import com.fenmevik.component.fact.mvp.FactList.holder.FactListHolder2;

import java.util.List;

public class FactListAdapter extends BaseRecyclerAdapter<Tip> {
    public FactListAdapter(List<Tip> data) {
        super(data, R.layout.fact_item_fact_list);
    }

    /** A tip with a title is a headline row (image, title, date); one without shows its sender and text. */
    @Override
    protected int getLayoutId(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a tip with a null title also gets the
        // sender-and-text layout.
        return TextUtils.isEmpty(mData.get(position).getTitle()) ? R.layout.fact_item_fact_list2 : R.layout.fact_item_fact_list;
    }

    @Override
    public BaseViewHolder createHolder(View v, int position, int viewType) {
        // Keyed by the layout id returned from getLayoutId, so any view type other than the
        // headline layout gets the second holder.
        return viewType == R.layout.fact_item_fact_list ? new FactListHolder(v) : new FactListHolder2(v);
    }
}
