/*
 * Wires HotAdvDialog's views and click handlers through ButterKnife. The constructor finds each
 * view in the dialog's decor view, stores it in the dialog's fields, and attaches debouncing
 * listeners that call hotAdvClick and cancelClick. unbind reverses this by clearing the fields and
 * detaching the listeners. A second unbind throws.
 */
package com.altedex.yunyou.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class HotAdvDialog_ViewBinding implements Unbinder {
  private HotAdvDialog target;

  /**
   * Kept so unbind can detach the listener later.
   */
  private View hotAdvView;

  private View cancelView;

  @UiThread
  public HotAdvDialog_ViewBinding(HotAdvDialog target) {
    // Uses the decor view, so it must run after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotAdvDialog_ViewBinding(final HotAdvDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.iv_hot_adv, "field 'ivHotAdv' and method 'hotAdvClick'");
    target.ivHotAdv = Utils.castView(view, R.id.iv_hot_adv, "field 'ivHotAdv'", ImageView.class);
    hotAdvView = view;
    // The debouncing listener drops taps that arrive in quick succession, so hotAdvClick is not
    // called repeatedly by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotAdvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'cancelClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAdvDialog target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotAdv = null;
    target.ivCancel = null;
    target.rlLayout = null;

    hotAdvView.setOnClickListener(null);
    hotAdvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
