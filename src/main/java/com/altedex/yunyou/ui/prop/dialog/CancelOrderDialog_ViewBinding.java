/*
 * Connects CancelOrderDialog's reason box and its two buttons to the dialog. The constructor looks
 * each view up in the dialog's window and fails at once if any is missing from the layout. Both
 * buttons call the same onViewClick, which tells them apart by view id. unbind() undoes all of
 * this exactly once.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds CancelOrderDialog's views and routes its clicks to onViewClick.
 */
public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // The decor view is the window's root, so views can be found only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    btnCancelView = view;
    // The debouncing listener drops a click that follows one already handled, so a double tap on
    // confirm reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirmView = view;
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
    CancelOrderDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;

    // The click listeners are cleared so the views no longer hold the dialog after unbinding.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
