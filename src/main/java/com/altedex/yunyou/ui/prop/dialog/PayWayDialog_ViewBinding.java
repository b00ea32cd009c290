/*
 * Wires PayWayDialog's views: the constructor looks up each view by id in the dialog's window,
 * stores six of them in the dialog's fields, and sends clicks on the three text options and the
 * cancel icon to onViewClick. Four click views are also kept here, because unbind needs them later
 * to detach the listeners. unbind must run at most once, and after it the dialog's view fields are
 * null.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds PayWayDialog's views and routes its clicks to onViewClick.
 */
public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  /**
   * Only reference to the cancel icon, which has a click handler but no field in the dialog.
   */
  private View ivCancelView;

  private View tvAlipayView;

  private View tvBankView;

  private View tvAllView;

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // Searches the decor view, so the dialog's content must already be set, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id isn't in the tree; the description string names what needed the view in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClick'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    tvAlipayView = view;
    // The debouncing listener drops a click that comes before the previous one has been released,
    // so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The three icons are bound without listeners; only their text rows and the cancel icon react
    // to taps.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelView = view;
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
    PayWayDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipay = null;
    target.tvBank = null;
    target.tvAll = null;
    target.ivAlipay = null;
    target.ivBank = null;
    target.ivAll = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
