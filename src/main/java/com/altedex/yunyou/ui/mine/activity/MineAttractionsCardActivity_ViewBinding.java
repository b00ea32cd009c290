/*
 * Wires MineAttractionsCardActivity's fields to views under a root view. Debounced clicks from six
 * views all go to the one onViewClicked(View) handler, which receives the clicked view. Only
 * btn_enter is both a field and a click target. Back, exchange, voucher record, copy activation
 * code and unbind are click-only and are kept here just so unbind can detach them. unbind may run
 * once: it nulls the nine fields, clears the six listeners and throws if the bindings are already
 * cleared.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

public class MineAttractionsCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private MineAttractionsCardActivity target;

  /**
   * Holds each view that has a listener, whether or not the activity also has a field for it.
   */
  private View btnEnterView;

  private View rlBackView;

  private View tvExchangeView;

  private View cardVoucherRecordView;

  private View tvCopyActivationCodeView;

  private View tvUnbindView;

  @UiThread
  public MineAttractionsCardActivity_ViewBinding(MineAttractionsCardActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttractionsCardActivity_ViewBinding(final MineAttractionsCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in quotes, if the id is missing or the view is
    // not the expected type. For example, tabLayout must be a CommonTabLayout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tvExpireTime'", TextView.class);
    target.llHaveActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_have_activation_code, "field 'llHaveActivationCode'", LinearLayout.class);
    target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up once and then used twice: cast into the btnEnter field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the view it received, so the handler can tell which of the six
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    // Click-only views have no activity field; only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardVoucherRecord, "method 'onViewClicked'");
    cardVoucherRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_activation_code, "method 'onViewClicked'");
    tvCopyActivationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
    tvUnbindView = view;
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
    MineAttractionsCardActivity target = this.target;
    // Guards against a second unbind by throwing instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, and the target is already detached above, so no
    // click can reach the activity afterwards.
    target.rlBg = null;
    target.tvTitle = null;
    target.tvActivationCode = null;
    target.tvExpireTime = null;
    target.llHaveActivationCode = null;
    target.llNoActivationCode = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.btnEnter = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity.
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    cardVoucherRecordView.setOnClickListener(null);
    cardVoucherRecordView = null;
    tvCopyActivationCodeView.setOnClickListener(null);
    tvCopyActivationCodeView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
  }
}
