/*
 * Binds tv_content into RebateResultsDialog's field and sends btn_confirm taps to its onViewClick,
 * keeping the button so unbind can detach its listener. unbind clears both and throws if it runs
 * twice.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class RebateResultsDialog_ViewBinding implements Unbinder {
  private RebateResultsDialog target;

  private View btnConfirmClickView;

  @UiThread
  public RebateResultsDialog_ViewBinding(RebateResultsDialog target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateResultsDialog_ViewBinding(final RebateResultsDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button has no field; the reference is kept only so unbind can clear its listener.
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
    RebateResultsDialog target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
