/*
 * Connects PropTradeFragment to its inflated layout: the constructor finds each required view by
 * id, stores it in the fragment's fields, and routes clicks on rl_search, rl_back, rl_buy and
 * rl_sell to onViewClicked. Every clickable view is also kept in a private field so unbind can
 * remove its listener and drop the reference. unbind clears the fragment's fields too and works
 * only once, throwing if called again.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.NoScrollViewPager;

public class PropTradeFragment_ViewBinding implements Unbinder {
  private PropTradeFragment target;

  /**
   * These four fields exist only so unbind can detach the click listeners it set.
   */
  private View view7f0905fd;

  private View view7f090592;

  private View view7f090597;

  private View view7f0905ff;

  @UiThread
  public PropTradeFragment_ViewBinding(final PropTradeFragment target, View source) {
    this.target = target;

    View view;
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.viewBuyLine = Utils.findRequiredView(source, R.id.view_buy_line, "field 'viewBuyLine'");
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.viewSellLine = Utils.findRequiredView(source, R.id.view_sell_line, "field 'viewSellLine'");
    // rl_search is looked up once and serves both as the rlSearch field and as a click source;
    // castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view7f0905fd = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    // rl_back has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onViewClicked'");
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "method 'onViewClicked'");
    view7f0905ff = view;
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
    PropTradeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.viewBuyLine = null;
    target.tvSell = null;
    target.viewSellLine = null;
    target.rlSearch = null;
    target.mViewPager = null;

    // Listeners are removed so a late click cannot reach a fragment whose view fields are now
    // null.
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
  }
}
