/*
 * Binds DidiBackDialog's text view and two buttons for ButterKnife and routes both button clicks
 * to the dialog's onViewClick. unbind nulls those fields and detaches the listeners, and may run
 * only once.
 */
package com.altedex.yunyou.ui.exchangecenter.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class DidiBackDialog_ViewBinding implements Unbinder {
  private DidiBackDialog target;

  /**
   * Kept so unbind can detach its listener.
   */
  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public DidiBackDialog_ViewBinding(DidiBackDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // when this runs, as it is in DidiBackDialog.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidiBackDialog_ViewBinding(final DidiBackDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Both listeners go to one onViewClick, which tells the buttons apart by id; quick repeat
    // clicks are filtered by DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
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
    DidiBackDialog target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
