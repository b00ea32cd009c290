/*
 * Connects a PayFragment to its inflated views: the constructor finds the cancel text and the
 * password boxes under source, stores them in the fragment's fields and routes cancel clicks to
 * onViewClick, and unbind undoes all of it once.
 */
package com.altedex.yunyou.ui.mall.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds the fragment through its captured
   * target.
   */
  private View viewTvCancel;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.payPwdView = Utils.findRequiredViewAsType(source, R.id.pay_pwd_view, "field 'payPwdView'", PayPwdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.payPwdView = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
