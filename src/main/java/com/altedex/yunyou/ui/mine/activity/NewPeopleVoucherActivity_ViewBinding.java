/*
 * Finds the voucher screen's views under one root, stores them in fields of a
 * NewPeopleVoucherActivity, and routes taps on the right icon and the back area to its
 * onViewClicked. The two clickable views are also kept here, so that unbind can detach their
 * listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class NewPeopleVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how a second unbind call is
   * detected.
   */
  private NewPeopleVoucherActivity target;

  private View ivRightView;

  private View rlBackView;

  @UiThread
  public NewPeopleVoucherActivity_ViewBinding(NewPeopleVoucherActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleVoucherActivity_ViewBinding(final NewPeopleVoucherActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id or the view has a
    // different type. The description string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
    View view;
    // ivRight is both a field and a click source, so the raw view is found first, then cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener lets a burst of rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area only receives clicks, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    NewPeopleVoucherActivity target = this.target;
    // Calling unbind a second time finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.iv_pic = null;
    target.include_empty = null;
    target.ivRight = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
