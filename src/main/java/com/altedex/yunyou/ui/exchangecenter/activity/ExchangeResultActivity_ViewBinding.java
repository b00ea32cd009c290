/*
 * Binds views and clicks for ExchangeResultActivity: the constructor looks up the title text and
 * title divider from a source view and stores them on the target, then routes taps on the back
 * area and the finish button through debouncing listeners to target.onViewClicked. unbind reverses
 * every step, and it must run at most once per binding.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ExchangeResultActivity_ViewBinding implements Unbinder {
  private ExchangeResultActivity target;

  private View view7f090592;

  private View view7f0900f2;

  @UiThread
  public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target) {
    // With no explicit source, the window decor view is used, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeResultActivity_ViewBinding(final ExchangeResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view7f0900f2 = view;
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
    ExchangeResultActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of dereferencing views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listener classes, which capture the target.
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
