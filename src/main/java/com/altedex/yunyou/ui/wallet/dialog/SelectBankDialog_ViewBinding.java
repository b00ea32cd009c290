/*
 * Connects SelectBankDialog's rvBank field to its RecyclerView and routes iv_cancel clicks to
 * onViewClick. iv_cancel is kept only here, so unbind can detach its listener.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class SelectBankDialog_ViewBinding implements Unbinder {
  private SelectBankDialog target;

  private View ivCancelView;

  @UiThread
  public SelectBankDialog_ViewBinding(SelectBankDialog target) {
    // Searches the window's decor view for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankDialog_ViewBinding(final SelectBankDialog target, View source) {
    this.target = target;

    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    View view;
    // iv_cancel has no field in the dialog. It is required only so its clicks can be wired.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelView = view;
    // Debouncing drops a second tap before the main thread resets the listener, so onViewClick
    // runs once.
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
    SelectBankDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBank = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
