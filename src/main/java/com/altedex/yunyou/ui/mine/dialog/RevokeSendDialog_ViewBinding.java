/*
 * Sends taps on btn_cancel and btn_confirm in RevokeSendDialog's layout to its onViewClick, which
 * picks the action by view id. No fields are bound, so unbind only detaches the two listeners,
 * after checking that it has not already run.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class RevokeSendDialog_ViewBinding implements Unbinder {
  private RevokeSendDialog target;

  private View btnCancelClickView;

  private View btnConfirmClickView;

  @UiThread
  public RevokeSendDialog_ViewBinding(RevokeSendDialog target) {
    // The decor view is the search root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevokeSendDialog_ViewBinding(final RevokeSendDialog target, View source) {
    this.target = target;

    View view;
    // A missing btn_cancel throws at bind time, with the quoted text naming the click method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirmClickView = view;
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
    RevokeSendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // cleared.
    this.target = null;

    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
