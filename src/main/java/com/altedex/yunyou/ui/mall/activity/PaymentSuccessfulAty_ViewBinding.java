/*
 * Wires the payment-success screen's views to its activity. The constructor looks up the title and
 * order-link text views and stores them on the target. It attaches debouncing click listeners that
 * send taps on the order link to lookOrder, and taps on the back area and the cancel view to the
 * shared onViewClicked handler. The clicked views are kept in fields so unbind can detach their
 * listeners and clear every reference it set, after which a second unbind throws.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * 支付成功
 *
 */
public class PaymentSuccessfulAty_ViewBinding implements Unbinder {
  private PaymentSuccessfulAty target;

  private View lookOrderView;
  private View rlBackView;
  private View cancleTvView;

  @UiThread
  public PaymentSuccessfulAty_ViewBinding(PaymentSuccessfulAty target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout; the layout must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessfulAty_ViewBinding(final PaymentSuccessfulAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'lookOrder'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    lookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleTv, "method 'onViewClicked'");
    cancleTvView = view;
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
    PaymentSuccessfulAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above instead of clearing
    // fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvLookOrder = null;

    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
  }
}
