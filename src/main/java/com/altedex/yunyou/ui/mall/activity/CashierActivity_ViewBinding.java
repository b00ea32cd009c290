/*
 * Binds CashierActivity's view fields to views in its layout. Clicks on the three payment rows,
 * the pay button and the back area all go to the activity's onViewClicked handler. The constructor
 * looks up each view by id and stores it in the activity's fields. It also keeps the clickable
 * views in its own fields so unbind can detach their listeners later. unbind may run only once
 * after binding; it clears the activity's view fields and removes every listener.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CashierActivity target;

  /**
   * Kept only so unbind can remove the listener set on each clickable view; rl_back has no
   * activity field, so backClickView is its sole reference.
   */
  private View wxPayClickView;
  private View alipayClickView;
  private View otherPayClickView;
  private View payClickView;
  private View backClickView;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvNeedAmountWait = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_wait, "field 'tvNeedAmountWait'", TextView.class);
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    target.llSurplusMinute = Utils.findRequiredViewAsType(source, R.id.ll_surplus_minute, "field 'llSurplusMinute'", LinearLayout.class);
    target.tvNeedAmountNormal = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_normal, "field 'tvNeedAmountNormal'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivOtherPay = Utils.findRequiredViewAsType(source, R.id.iv_other_pay, "field 'ivOtherPay'", ImageView.class);
    // Clickable views are fetched untyped first, so the same instance can be cast for the field
    // and also get a listener.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    wxPayClickView = view;
    // The debouncing listener collapses rapid repeated clicks into one call, and it passes on the
    // clicked view, so one handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_pay, "field 'rlOtherPay' and method 'onViewClicked'");
    target.rlOtherPay = Utils.castView(view, R.id.rl_other_pay, "field 'rlOtherPay'", RelativeLayout.class);
    otherPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backClickView = view;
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
    CashierActivity target = this.target;
    // A second unbind call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.tvTitle = null;
    target.tvNeedAmountWait = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;
    target.rlWaitPay = null;
    target.llSurplusMinute = null;
    target.tvNeedAmountNormal = null;
    target.ivWxPay = null;
    target.ivAlipay = null;
    target.ivOtherPay = null;
    target.rlWxPay = null;
    target.rlAlipay = null;
    target.rlOtherPay = null;
    target.btnPay = null;

    // Removing each listener breaks the link from the view to the activity, since the anonymous
    // listener captures target.
    wxPayClickView.setOnClickListener(null);
    wxPayClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    otherPayClickView.setOnClickListener(null);
    otherPayClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
