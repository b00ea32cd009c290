/*
 * Connects IssueBuyDialog's four input boxes, its cancel icon and its confirm button to the
 * dialog. Each view is looked up in the dialog's window, and binding fails at once if the layout
 * lacks one. Both clickable views go through a debouncing listener to the dialog's single
 * onViewClick, which tells them apart by id. unbind() clears the box fields and the listeners, and
 * throws if called a second time, so it must run exactly once.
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
 * Binds IssueBuyDialog's views and routes its clicks to onViewClick.
 */
public class IssueBuyDialog_ViewBinding implements Unbinder {
  private IssueBuyDialog target;

  private View ivCancelView;

  private View btnConfirmView;

  @UiThread
  public IssueBuyDialog_ViewBinding(IssueBuyDialog target) {
    // The window root is used, so the views exist only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueBuyDialog_ViewBinding(final IssueBuyDialog target, View source) {
    this.target = target;

    View view;
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelView = view;
    // Debouncing keeps a fast double tap from reaching onViewClick twice.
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
    IssueBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The box fields are nulled, so the dialog must not read them after unbinding.
    target.etAlipayAccount = null;
    target.etAlipayName = null;
    target.etBankCode = null;
    target.etRealName = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
