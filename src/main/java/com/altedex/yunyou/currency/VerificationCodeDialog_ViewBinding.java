/*
 * Connects a VerificationCodeDialog to its views. It fills the code input, layout, refresh area
 * and image fields and routes refresh and cancel clicks to onViewClicked. The one-argument
 * constructor searches the dialog's window decor view. unbind clears all four fields and both
 * click listeners, and throws if called twice.
 */
package com.altedex.yunyou.currency;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
  private VerificationCodeDialog target;

  private View rlFreshView;

  private View btnCancelView;

  @UiThread
  public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeDialog_ViewBinding(final VerificationCodeDialog target, View source) {
    this.target = target;

    View view;
    target.verCodeView = Utils.findRequiredViewAsType(source, R.id.ver_code_view, "field 'verCodeView'", VerificationCodeInputView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_fresh, "field 'rlFresh' and method 'onViewClicked'");
    target.rlFresh = Utils.castView(view, R.id.rl_fresh, "field 'rlFresh'", RelativeLayout.class);
    rlFreshView = view;
    // Both listeners debounce, ignoring further clicks on any bound view until the current click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // The cancel button has no field in the dialog, so its view is kept only here, to remove its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    VerificationCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.verCodeView = null;
    target.rlDialog = null;
    target.rlFresh = null;
    target.ivCode = null;

    rlFreshView.setOnClickListener(null);
    rlFreshView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
