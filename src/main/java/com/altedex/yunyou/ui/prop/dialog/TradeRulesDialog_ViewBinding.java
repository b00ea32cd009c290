/*
 * Binds TradeRulesDialog's web view and its cancel and confirm buttons, and sends both button
 * clicks to onViewClick. onViewClick receives the tapped view, so it can tell the two apart by id.
 * The lookups search the given root view, the dialog's decor view by default, and throw if a
 * required id is missing or has the wrong type. unbind nulls the fields and removes both click
 * listeners, and it throws if called a second time.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class TradeRulesDialog_ViewBinding implements Unbinder {
  private TradeRulesDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public TradeRulesDialog_ViewBinding(TradeRulesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRulesDialog_ViewBinding(final TradeRulesDialog target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Both button listeners debounce, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRulesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
