/*
 * Binds the content text and confirm button of an OrderCancelDialog and forwards confirm clicks to
 * its onViewClick. By default the lookup root is the dialog window's decor view, so binding must
 * follow setting the dialog's content. Each id is required, and a missing or mistyped one makes
 * the constructor fail. unbind detaches the listener, nulls the fields and throws on a second
 * call.
 */
package com.altedex.yunyou.ui.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class OrderCancelDialog_ViewBinding implements Unbinder {
  private OrderCancelDialog target;

  private View viewBtnConfirm;

  @UiThread
  public OrderCancelDialog_ViewBinding(OrderCancelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelDialog_ViewBinding(final OrderCancelDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Held so unbind can remove the click listener from this exact view.
    viewBtnConfirm = view;
    // The debouncing listener ignores clicks arriving too close together, so rapid taps trigger
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.tvContent = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
