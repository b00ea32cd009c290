/*
 * Binds PaySuccessfulAty's title text view and three click targets found under a root view.
 * rl_back and cancleTv both call onViewClicked with the clicked view, and tv_look_order calls
 * lookOrder. The required lookups fail at once on a missing or mistyped id. The listeners are
 * debounced, so a rapid second tap is dropped.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PaySuccessfulAty_ViewBinding implements Unbinder {
  private PaySuccessfulAty target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f090592;

  private View view7f09012d;

  private View view7f0907da;

  @UiThread
  public PaySuccessfulAty_ViewBinding(PaySuccessfulAty target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessfulAty_ViewBinding(final PaySuccessfulAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleTv, "method 'onViewClicked'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'lookOrder'");
    view7f0907da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    PaySuccessfulAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f0907da.setOnClickListener(null);
    view7f0907da = null;
  }
}
