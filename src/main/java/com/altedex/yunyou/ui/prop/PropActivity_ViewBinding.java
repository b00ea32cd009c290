/*
 * Connects PropActivity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, stores it into the activity's fields and, for the three
 * tab containers, installs a listener that forwards clicks to onViewClicked. References to those
 * containers are kept here so that unbind can remove the listeners and null the activity's fields
 * again. unbind may run only once per binding.
 */
package com.altedex.yunyou.ui.prop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PropActivity_ViewBinding implements Unbinder {
  private PropActivity target;

  private View llExchangeView;

  private View llTradeView;

  private View llMineView;

  @UiThread
  public PropActivity_ViewBinding(PropActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropActivity_ViewBinding(final PropActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method names if the id is absent, and castView also checks
    // that the view is a LinearLayout before the field is set.
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onViewClicked'");
    target.llExchange = Utils.castView(view, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    // Kept only so that unbind can detach this container's click listener.
    llExchangeView = view;
    // The debounced listener drops a second click that arrives before the first is handled, then
    // passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExchange = Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade, "field 'llTrade' and method 'onViewClicked'");
    target.llTrade = Utils.castView(view, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTrade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'ivTrade'", ImageView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExchange = null;
    target.ivExchange = null;
    target.tvExchange = null;
    target.llTrade = null;
    target.ivTrade = null;
    target.tvTrade = null;
    target.llMine = null;
    target.ivMine = null;
    target.tvMine = null;

    // Removing the listeners drops their references back to the activity.
    llExchangeView.setOnClickListener(null);
    llExchangeView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
