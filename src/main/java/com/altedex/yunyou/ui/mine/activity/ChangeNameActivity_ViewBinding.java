/*
 * Binds ChangeNameActivity's title, name input and clear icon from a root view. It routes clicks
 * on the back area, clear icon and submit button to the activity's onViewClicked. unbind is
 * allowed once; it nulls those activity fields and removes each listener it attached.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  /**
   * Held only so unbind can detach the listener; rl_back and submit have no field in the activity
   * and are reachable only through these references.
   */
  private View cleanIvClickView;

  private View rlBackClickView;

  private View submitClickView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    // clean_iv is both a field and a click target, so the same found view is cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.clean_iv, "field 'cleanIv' and method 'onViewClicked'");
    target.cleanIv = Utils.castView(view, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
    cleanIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitClickView = view;
    // Taps on submit that arrive before the previous one has been handled are dropped, which keeps
    // a fast double tap from sending two requests.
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
    ChangeNameActivity target = this.target;
    // A second call throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.nameTv = null;
    target.cleanIv = null;

    // Clearing the listeners releases the activity that the anonymous listeners capture.
    cleanIvClickView.setOnClickListener(null);
    cleanIvClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
