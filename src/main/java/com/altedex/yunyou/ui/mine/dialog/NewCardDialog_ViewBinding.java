/*
 * Binds NewCardDialog's rv_card into its field and sends taps on the iv_cancel icon and the
 * btn_confirm button to its onViewClick. It keeps both click views so unbind can detach them.
 * unbind clears the RecyclerView field and both listeners, and it may run only once.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class NewCardDialog_ViewBinding implements Unbinder {
  private NewCardDialog target;

  private View ivCancelClickView;

  private View btnConfirmClickView;

  @UiThread
  public NewCardDialog_ViewBinding(NewCardDialog target) {
    // The decor view is the search root, so the dialog's content view must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCardDialog_ViewBinding(final NewCardDialog target, View source) {
    this.target = target;

    View view;
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // The cancel icon has no field of its own; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelClickView = view;
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so a double
    // tap on confirm reports the choice once.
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
    NewCardDialog target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;

    ivCancelClickView.setOnClickListener(null);
    ivCancelClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
