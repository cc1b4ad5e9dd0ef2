/*
 * Connects ActivityAndFacListFragment to its inflated layout. The constructor finds the tab strip
 * and pager by id and stores them in the fragment's fields, then attaches a listener to each of
 * the five clickable ids that forwards to onClick. The view2131… fields keep those clickable views
 * so that unbind can detach their listeners; unbind also clears the fragment's fields and leaves
 * this object unusable.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityAndFacListFragment_ViewBinding implements Unbinder {
  private ActivityAndFacListFragment target;

  private View view2131493181;

  private View view2131493182;

  private View view2131493531;

  private View view2131493175;

  private View view2131493168;

  @UiThread
  public ActivityAndFacListFragment_ViewBinding(final ActivityAndFacListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming "field 'tabLayout'" if source lacks the
    // id or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutId, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_fact_viewpagerId, "field 'viewPager'", ViewPager.class);
    // The single local view is reused for each lookup, and each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_top_search, "method 'onClick'");
    view2131493181 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap starts one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weather_logo, "method 'onClick'");
    view2131493182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weather_logo, "method 'onClick'");
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    view2131493175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClick'");
    view2131493168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAndFacListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    view2131493181.setOnClickListener(null);
    view2131493181 = null;
    view2131493182.setOnClickListener(null);
    view2131493182 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493168.setOnClickListener(null);
    view2131493168 = null;
  }
}
