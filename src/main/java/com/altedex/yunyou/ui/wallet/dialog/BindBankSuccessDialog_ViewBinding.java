/*
 * Connects BindBankSuccessDialog's tvTitle and tvAutoBack fields to views in its window and sends
 * btn_back clicks to onViewClick; unbind reverses both. ButterKnife.bind in the dialog's onCreate
 * creates it after setContentView, so the views already exist.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class BindBankSuccessDialog_ViewBinding implements Unbinder {
  private BindBankSuccessDialog target;

  private View btnBackView;

  @UiThread
  public BindBankSuccessDialog_ViewBinding(BindBankSuccessDialog target) {
    // Searches the dialog's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankSuccessDialog_ViewBinding(final BindBankSuccessDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAutoBack = Utils.findRequiredViewAsType(source, R.id.tv_auto_back, "field 'tvAutoBack'", TextView.class);
    View view;
    // A required lookup, so a missing btn_back fails here with the quoted method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    // The debouncing listener drops a second tap that arrives before the main thread resets it, so
    // a double tap calls onViewClick once.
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
    BindBankSuccessDialog target = this.target;
    // A second unbind fails fast instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAutoBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
