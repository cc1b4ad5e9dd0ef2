/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (only an androidx fork is served, which cannot take
 * the support ViewPager the code passes). A horizontal strip of one title per page of the pager;
 * tapping a title selects its page, and the selected title follows the pager.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(follower);
        }
        viewPager = vp;
        // A null pager throws NullPointerException on the next line, and a pager without an
        // adapter gives no tabs; FlycoTabLayout instead throws IllegalStateException when either
        // the pager or its adapter is null.
        vp.addOnPageChangeListener(follower);
        notifyDataSetChanged();
    }

    /** Rebuilds one title per page of the pager's adapter. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(24, 0, 24, 0);
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            updateSelection(viewPager.getCurrentItem());
        }
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabs.getChildAt(tab);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) tabs.getChildAt(i);
            title.setSelected(i == position);
            // The colors are fixed in this stub; FlycoTabLayout takes them from its
            // tl_textSelectColor and tl_textUnselectColor attributes, which are not read here.
            title.setTextColor(i == position ? Color.parseColor("#D81E06") : Color.parseColor("#333333"));
        }
    }
}
