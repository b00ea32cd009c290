/*
 * Connects a DidiExchangeActivity to its layout. It looks up the four bound views by id, assigns
 * them to the activity's fields, and routes clicks on the back area and the exchange button to
 * onViewClicked. unbind reverses this by clearing those fields and listeners, and it may run only
 * once per binding.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class DidiExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private DidiExchangeActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewRlBack;

  private View viewBtnExchange;

  @UiThread
  public DidiExchangeActivity_ViewBinding(DidiExchangeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidiExchangeActivity_ViewBinding(final DidiExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field or method in its message, when the layout has no
    // view with that id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    viewBtnExchange = view;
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
    DidiExchangeActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;
    target.ivPic = null;
    target.tvDes = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;
  }
}
