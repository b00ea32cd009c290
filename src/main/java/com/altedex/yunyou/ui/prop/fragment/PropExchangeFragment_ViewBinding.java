/*
 * Binds PropExchangeFragment's title bar, list and refresh layout from its root view, and sends
 * taps on the back and right-icon layouts to onViewClicked, which must tell them apart by view id.
 * The two click views are kept here so that unbind can remove their listeners after nulling the
 * fragment's six fields.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Binds PropExchangeFragment's views; back and the right icon go to onViewClicked.
 */
public class PropExchangeFragment_ViewBinding implements Unbinder {
  private PropExchangeFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment's own rl_back field is cleared
   * separately.
   */
  private View rlBackView;

  private View rlRightIconView;

  @UiThread
  public PropExchangeFragment_ViewBinding(final PropExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The description mentions both the field and the method, because this one view fills
    // rlRightIcon and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    rlRightIconView = view;
    // Debounced: a tap that arrives before the previous one is released is dropped, so a double
    // tap doesn't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.rlRightIcon = null;
    target.rl_back = null;
    target.recycleview = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' hold on the anonymous handlers, which capture the
    // fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
  }
}
