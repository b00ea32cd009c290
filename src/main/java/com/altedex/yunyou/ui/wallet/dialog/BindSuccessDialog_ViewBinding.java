/*
 * Connects BindSuccessDialog's tvTitle, tvBack and tvTrue fields to views in its window. Clicks on
 * btn_back and btn_true both go to the same onViewClick, which must tell them apart by view id.
 * unbind clears the fields and listeners again.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class BindSuccessDialog_ViewBinding implements Unbinder {
  private BindSuccessDialog target;

  private View btnBackView;

  private View btnTrueView;

  @UiThread
  public BindSuccessDialog_ViewBinding(BindSuccessDialog target) {
    // Without an explicit root, the lookup runs against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessDialog_ViewBinding(final BindSuccessDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // btn_back is looked up once and used twice: it is cast into the Button field tvBack and given
    // the click listener. castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'tvBack' and method 'onViewClick'");
    target.tvBack = Utils.castView(view, R.id.btn_back, "field 'tvBack'", Button.class);
    btnBackView = view;
    // Debounced, so rapid repeated taps on either button reach onViewClick only once per
    // main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'tvTrue' and method 'onViewClick'");
    target.tvTrue = Utils.castView(view, R.id.btn_true, "field 'tvTrue'", Button.class);
    btnTrueView = view;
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
    BindSuccessDialog target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTrue = null;

    // Removing the listeners drops their references to the dialog, so the buttons no longer call
    // into it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTrueView.setOnClickListener(null);
    btnTrueView = null;
  }
}
