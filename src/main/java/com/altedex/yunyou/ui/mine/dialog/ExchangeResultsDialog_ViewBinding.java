/*
 * Binds ExchangeResultsDialog's three text views and back button from a view tree and routes
 * back-button clicks to onViewClick through a debouncing listener. unbind clears these fields and
 * throws if called twice.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ExchangeResultsDialog_ViewBinding implements Unbinder {
  private ExchangeResultsDialog target;

  private View btnBackView;

  @UiThread
  public ExchangeResultsDialog_ViewBinding(ExchangeResultsDialog target) {
    // Looks views up from the dialog window's decor view, so the content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeResultsDialog_ViewBinding(ExchangeResultsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.tvAutoBack = Utils.findRequiredViewAsType(source, R.id.tv_auto_back, "field 'tvAutoBack'", TextView.class);
    // A single lookup serves both the field and the click; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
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
    ExchangeResultsDialog target = this.target;
    // Null target means unbind already ran; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFailReason = null;
    target.tvAutoBack = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
