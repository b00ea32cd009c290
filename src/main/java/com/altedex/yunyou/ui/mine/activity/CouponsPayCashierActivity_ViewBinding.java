/*
 * Binds CouponsPayCashierActivity's annotated fields to views in its layout and routes clicks on
 * the five clickable views to onViewClicked. The constructor does every lookup at once and keeps
 * each clicked view so unbind can later remove its listener. unbind then clears the activity's
 * view fields and the stored views. It can run only once for each binding.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class CouponsPayCashierActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; clearing it is what marks the binding as released.
   */
  private CouponsPayCashierActivity target;

  /**
   * Clicked views are kept separately because rl_back has no field on the activity, yet its
   * listener still has to be removed.
   */
  private View wxPayClickView;
  private View alipayClickView;
  private View otherPayClickView;
  private View btnPayClickView;
  private View backClickView;

  @UiThread
  public CouponsPayCashierActivity_ViewBinding(CouponsPayCashierActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsPayCashierActivity_ViewBinding(final CouponsPayCashierActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type, so a layout change shows up as soon as the screen binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvNeedAmountWait = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_wait, "field 'tvNeedAmountWait'", TextView.class);
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    target.tvNeedAmountNormal = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_normal, "field 'tvNeedAmountNormal'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivOtherPay = Utils.findRequiredViewAsType(source, R.id.iv_other_pay, "field 'ivOtherPay'", ImageView.class);
    // These four views serve both as a field and as a click source, so the view is found once,
    // cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    wxPayClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap on pay from sending two signing requests.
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
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only a click source; no activity field holds it.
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
    CouponsPayCashierActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after it has been unbound.
    target.tvTitle = null;
    target.tvNeedAmountWait = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;
    target.rlWaitPay = null;
    target.tvNeedAmountNormal = null;
    target.ivWxPay = null;
    target.ivAlipay = null;
    target.ivOtherPay = null;
    target.rlWxPay = null;
    target.rlAlipay = null;
    target.rlOtherPay = null;
    target.btnPay = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous click handlers.
    wxPayClickView.setOnClickListener(null);
    wxPayClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    otherPayClickView.setOnClickListener(null);
    otherPayClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
