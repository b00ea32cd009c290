/*
 * Connects PayPwdBackDialog's cancleTv and payPwdView fields to views in its window and routes
 * cancleTv clicks to onViewClick; unbind clears them again. payPwdView must be a
 * VerificationCodeInputView.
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

public class PayPwdBackDialog_ViewBinding implements Unbinder {
  private PayPwdBackDialog target;

  private View cancleTvView;

  @UiThread
  public PayPwdBackDialog_ViewBinding(PayPwdBackDialog target) {
    // Uses the decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdBackDialog_ViewBinding(final PayPwdBackDialog target, View source) {
    this.target = target;

    View view;
    // cancleTv is both a field and the click source, so one lookup feeds the cast, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.cancleTv, "field 'cancleTv' and method 'onViewClick'");
    target.cancleTv = Utils.castView(view, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    cancleTvView = view;
    // The debouncing wrapper ignores a repeat tap until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Throws if payPwdView is absent or is not a VerificationCodeInputView.
    target.payPwdView = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'payPwdView'", VerificationCodeInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdBackDialog target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleTv = null;
    target.payPwdView = null;

    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
  }
}
