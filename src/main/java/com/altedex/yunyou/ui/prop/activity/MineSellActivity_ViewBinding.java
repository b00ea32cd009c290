/*
 * Connects MineSellActivity's annotated view fields and back-row click to views found under a
 * source view, and undoes that link in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Every lookup is required, so a missing id or wrong view type
 * aborts construction.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.altedex.yunyou.R;

public class MineSellActivity_ViewBinding implements Unbinder {
  private MineSellActivity target;

  /**
   * Holds the rl_back view, which has no field on the activity, so unbind can still remove its
   * listener.
   */
  private View view2131297682;

  @UiThread
  public MineSellActivity_ViewBinding(MineSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSellActivity_ViewBinding(MineSellActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    view2131297682 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSellActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which captured
    // the activity.
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
