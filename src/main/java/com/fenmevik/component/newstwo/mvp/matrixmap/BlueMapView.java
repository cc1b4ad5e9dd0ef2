/*
 * Places one label per block on a frame at fractional positions. Callers record items with
 * addOrSetItemView in an insertion-ordered map keyed by block id. notifycation then rebuilds all
 * child views from that map, and onLayout puts each child's top left corner at its item's
 * fractions of the frame size. Clicks go to the listener set last, if there is one.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The town map: one item per block, showing its picture above its name, with its top left corner
 * at the given fractions of the map's width and height.
 */
public class BlueMapView extends FrameLayout {

    public interface onItemListenner {
        void itemListenner(NewsListEntity.BlockBean blockBean);
    }

    private static class Item {
        NewsListEntity.BlockBean block;
        double widthPct;
        double heightPct;
        boolean selected;
        int resId;
    }

    /** Items by block id; a block added again replaces its item. */
    private final Map<String, Item> items = new LinkedHashMap<>();
    private onItemListenner listenner;

    public BlueMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListenner(onItemListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Only records the item; nothing is shown until notifycation runs. Adding an id again keeps
     * its first place in the order but takes the new values. The block must not be null, since its
     * id is the key.
     */
    public void addOrSetItemView(NewsListEntity.BlockBean block, double widthPct, double heightPct, boolean selected, int resId) {
        Item item = new Item();
        item.block = block;
        item.widthPct = widthPct;
        item.heightPct = heightPct;
        item.selected = selected;
        item.resId = resId;
        items.put(block.getId(), item);
    }

    /** Shows the items added so far. */
    public void notifycation() {
        // Clears the earlier children so that items are not shown twice.
        removeAllViews();
        for (Item item : items.values()) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(item.block.getName());
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.resId, 0, 0);
            view.setSelected(item.selected);
            // onLayout reads the position back from this tag, so every child must carry its Item.
            view.setTag(item);
            view.setOnClickListener(v -> {
                if (listenner != null) {
                    listenner.itemListenner(item.block);
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = (Item) child.getTag();
            // For example, widthPct 0.25 in a 400 px wide frame gives x = 100. Fractions above 1
            // place the child outside the frame.
            int x = (int) (item.widthPct * (right - left));
            int y = (int) (item.heightPct * (bottom - top));
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
