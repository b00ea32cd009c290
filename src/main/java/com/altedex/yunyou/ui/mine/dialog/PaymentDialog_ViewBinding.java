/*
 * Sends taps on btn_pay_fail and btn_pay_success in PaymentDialog's layout to its onViewClick,
 * which tells them apart by id. No fields are bound, so unbind only detaches the two listeners,
 * after a check that it has not already run.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  private View btnPayFailClickView;

  private View btnPaySuccessClickView;

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target) {
    // Needs the dialog's content view already set, because both buttons are searched for under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws at bind time if the layout lacks this button, so a missing id shows up at
    // once and not on the first tap.
    view = Utils.findRequiredView(source, R.id.btn_pay_fail, "method 'onViewClick'");
    btnPayFailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_success, "method 'onViewClick'");
    btnPaySuccessClickView = view;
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
    PaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // cleared.
    this.target = null;

    btnPayFailClickView.setOnClickListener(null);
    btnPayFailClickView = null;
    btnPaySuccessClickView.setOnClickListener(null);
    btnPaySuccessClickView = null;
  }
}
