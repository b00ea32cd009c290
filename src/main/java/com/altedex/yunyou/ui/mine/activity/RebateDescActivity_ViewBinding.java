/*
 * Butter Knife binder for RebateDescActivity. The constructor finds the title, list and
 * state-controller views under the given root and assigns them to the activity's fields. It also
 * wires the back button to onViewClicked through a debouncing click listener. unbind clears those
 * fields and the listener.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;

public class RebateDescActivity_ViewBinding implements Unbinder {
  private RebateDescActivity target;

  private View view7f090232;

  @UiThread
  public RebateDescActivity_ViewBinding(RebateDescActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateDescActivity_ViewBinding(final RebateDescActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    // Kept in a field so unbind can detach the click listener.
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateDescActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.controller = null;

    view7f090232.setOnClickListener(null);
    view7f090232 = null;
  }
}
