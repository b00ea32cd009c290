/*
 * Connects the voucher-list activity's title, tab layout and ViewPager to its fields and sends
 * clicks on the back row to onViewClicked. Each lookup must find a view of the expected type or it
 * fails. unbind clears the fields and the listener, and it may run only once.
 */
package com.altedex.yunyou.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.altedex.yunyou.R;

public class VolumeCodeListActivity_ViewBinding implements Unbinder {
  private VolumeCodeListActivity target;

  private View rlBackView;

  @UiThread
  public VolumeCodeListActivity_ViewBinding(VolumeCodeListActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolumeCodeListActivity_ViewBinding(final VolumeCodeListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener runs a rapid double tap on back only once.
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
    VolumeCodeListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removes the listener so the view no longer holds the activity through it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
