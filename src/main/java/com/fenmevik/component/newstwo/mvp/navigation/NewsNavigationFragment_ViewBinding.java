/*
 * Connects NewsNavigationFragment's annotated fields to views found under a given root, and routes
 * clicks from six views to its onClick. The constructor looks up each view with ButterKnife's
 * Utils and fails if a required view is missing or has the wrong type. It keeps each clickable
 * view in a field so that unbind can detach its listener. unbind clears the fragment's view fields
 * and those listeners, and it can run only once per binding.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsNavigationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as cleared.
   */
  private NewsNavigationFragment target;

  /**
   * This field and the five below keep the click targets so unbind can remove their listeners.
   */
  private View view2131493182;

  private View view2131493531;

  private View view2131493181;

  private View view2131493175;

  private View view2131493168;

  private View view2131493415;

  @UiThread
  public NewsNavigationFragment_ViewBinding(final NewsNavigationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another class. The quoted text names the field in the
    // error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.base_loading_view, "field 'loadingLayout'", LoadingLayout.class);
    // The weather icon is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_weather_logo, "field 'ivWeatherLogo' and method 'onClick'");
    target.ivWeatherLogo = Utils.castView(view, R.id.iv_weather_logo, "field 'ivWeatherLogo'", ImageView.class);
    view2131493182 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weather_logo, "field 'tvWeatherLogo' and method 'onClick'");
    target.tvWeatherLogo = Utils.castView(view, R.id.tv_weather_logo, "field 'tvWeatherLogo'", TextView.class);
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guoqiImageView = Utils.findRequiredViewAsType(source, R.id.guoqiId, "field 'guoqiImageView'", ImageView.class);
    // Search, tel, report and add-tab are click targets only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_top_search, "method 'onClick'");
    view2131493181 = view;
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
    view = Utils.findRequiredView(source, R.id.tab_add_tvId, "method 'onClick'");
    view2131493415 = view;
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
    NewsNavigationFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlSearch = null;
    target.ivHomeLogo = null;
    target.loadingLayout = null;
    target.ivWeatherLogo = null;
    target.tvWeatherLogo = null;
    target.guoqiImageView = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the fragment reachable.
    view2131493182.setOnClickListener(null);
    view2131493182 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493181.setOnClickListener(null);
    view2131493181 = null;
    view2131493175.setOnClickListener(null);
    view2131493175 = null;
    view2131493168.setOnClickListener(null);
    view2131493168 = null;
    view2131493415.setOnClickListener(null);
    view2131493415 = null;
  }
}
