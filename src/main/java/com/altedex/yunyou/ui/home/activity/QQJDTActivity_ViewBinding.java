/*
 * Connects QQJDTActivity to its layout. It stores the code input and exchange button in the
 * activity's fields. It also registers a debounced click listener on three views, the exchange
 * button, title back button and mall button, each calling onViewClicked with the tapped view so
 * the activity can switch on its id. unbind clears both fields, detaches all three listeners and
 * throws if called twice.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class QQJDTActivity_ViewBinding implements Unbinder {
  private QQJDTActivity target;

  /**
   * These three fields hold the exchange button, the title back button and the mall button, in
   * that order, so unbind can remove their listeners.
   */
  private View view7f0900f9;

  private View view7f09030d;

  private View view7f09010e;

  @UiThread
  public QQJDTActivity_ViewBinding(QQJDTActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQJDTActivity_ViewBinding(final QQJDTActivity target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // The exchange button is both a bound field and a click source, so it is looked up once,
    // stored as a Button and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_jf, "field 'btnJf' and method 'onViewClicked'");
    target.btnJf = Utils.castView(view, R.id.btn_jf, "field 'btnJf'", Button.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and mall buttons are only click sources and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rmb, "method 'onViewClicked'");
    view7f09010e = view;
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
    QQJDTActivity target = this.target;
    // target is nulled just below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.btnJf = null;

    // Each stored view has its listener removed before its reference is dropped.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
