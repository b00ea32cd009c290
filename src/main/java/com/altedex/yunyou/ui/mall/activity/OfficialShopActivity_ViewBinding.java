/*
 * Connects OfficialShopActivity's annotated fields and click handlers to views found by id under a
 * root view, and later undoes it. The constructor assigns each field with a required lookup, so a
 * missing id or a view of the wrong type fails at once instead of leaving a null field. Four click
 * targets route to onTabClick or onViewClicked through debouncing listeners. They are kept in
 * fields so unbind can detach them. unbind clears the fields and listeners and may be called only
 * once.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.scrollerlayout.ConsecutiveScrollerLayout;

public class OfficialShopActivity_ViewBinding implements Unbinder {
  private OfficialShopActivity target;

  /**
   * Holds the common-goods tab row. The next three fields hold the spike tab row and the two back
   * controls, in binding order.
   */
  private View view7f090421;

  private View view7f090460;

  private View view7f090297;

  private View view7f090592;

  @UiThread
  public OfficialShopActivity_ViewBinding(OfficialShopActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialShopActivity_ViewBinding(final OfficialShopActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvTabNameCommon = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_common, "field 'tvTabNameCommon'", TextView.class);
    target.tvIndicatorCommon = Utils.findRequiredViewAsType(source, R.id.tv_indicator_common, "field 'tvIndicatorCommon'", TextView.class);
    target.tvTabNameSpike = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_spike, "field 'tvTabNameSpike'", TextView.class);
    target.tvIndicatorSpike = Utils.findRequiredViewAsType(source, R.id.tv_indicator_spike, "field 'tvIndicatorSpike'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.ll_common_goods, "method 'onTabClick'");
    view7f090421 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches the handler once. p0 is the clicked view, which onTabClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spike_goods, "method 'onTabClick'");
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // iv_back and rl_back share onViewClicked, which finishes the activity for either id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and nulled before clearing, so a second call finds null and throws instead
    // of touching fields that were already cleared.
    OfficialShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBg = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.viewTitleLine = null;
    target.ivTitleBack = null;
    target.tvShopName = null;
    target.ivShopLogo = null;
    target.tvTabNameCommon = null;
    target.tvIndicatorCommon = null;
    target.tvTabNameSpike = null;
    target.tvIndicatorSpike = null;
    target.viewPager = null;
    target.scrollerLayout = null;
    target.viewStatus = null;

    // Removing the listeners from the held views means those views no longer point back at the
    // activity after unbinding.
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
