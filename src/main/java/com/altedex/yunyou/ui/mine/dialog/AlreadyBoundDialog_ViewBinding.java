/*
 * Wires the dialog's confirm button to its onViewClick handler through a debouncing listener that
 * drops rapid repeat taps. The lookup root is the dialog window's decor view. unbind removes the
 * listener and clears both references, and a second call throws.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class AlreadyBoundDialog_ViewBinding implements Unbinder {
  private AlreadyBoundDialog target;

  private View view7f0900ea;

  @UiThread
  public AlreadyBoundDialog_ViewBinding(AlreadyBoundDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyBoundDialog_ViewBinding(final AlreadyBoundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the button is missing from the layout, and the message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
