/*
 * Connects PayPwdDialog's cancleTv and payPwdView fields to views in its window and sends cancleTv
 * clicks to onViewClick; unbind detaches the listener and clears both fields.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;

public class PayPwdDialog_ViewBinding implements Unbinder {
  private PayPwdDialog target;

  private View cancleTvView;

  @UiThread
  public PayPwdDialog_ViewBinding(PayPwdDialog target) {
    // The one-argument form searches the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves the TextView cast into cancleTv, the reference kept for unbind, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cancleTv, "field 'cancleTv' and method 'onViewClick'");
    target.cancleTv = Utils.castView(view, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    cancleTvView = view;
    // Debounced, so a double tap on cancleTv calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A required, typed lookup that fails if the view is missing or of another class.
    target.payPwdView = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'payPwdView'", VerificationCodeInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdDialog target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleTv = null;
    target.payPwdView = null;

    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
  }
}
