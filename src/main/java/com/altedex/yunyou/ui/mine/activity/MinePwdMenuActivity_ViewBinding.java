/*
 * Connects a MinePwdMenuActivity to its layout. It looks up the title text view and stores it on
 * the activity, then routes clicks on four rows to the activity's single onViewClicked handler.
 * Every lookup is required, so construction must come after the layout is in place. unbind
 * reverses this work and may be called only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MinePwdMenuActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MinePwdMenuActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners after the activity
   * reference is gone.
   */
  private View rlBackView;

  private View rlUpdateLoginPwdView;

  private View rlUpdateTransactionPwdView;

  private View rlRestartTransactionPwdView;

  @UiThread
  public MinePwdMenuActivity_ViewBinding(MinePwdMenuActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePwdMenuActivity_ViewBinding(final MinePwdMenuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // Throws instead of returning null when the id is absent, so a layout missing this row fails
    // here rather than at click time.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updateLoginPwd, "method 'onViewClicked'");
    rlUpdateLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updateTransactionPwd, "method 'onViewClicked'");
    rlUpdateTransactionPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_restartTransactionPwd, "method 'onViewClicked'");
    rlRestartTransactionPwdView = view;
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
    MinePwdMenuActivity target = this.target;
    // A second call stops here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener breaks the link from the view back to the activity, so a retained
    // view cannot keep the activity alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlUpdateLoginPwdView.setOnClickListener(null);
    rlUpdateLoginPwdView = null;
    rlUpdateTransactionPwdView.setOnClickListener(null);
    rlUpdateTransactionPwdView = null;
    rlRestartTransactionPwdView.setOnClickListener(null);
    rlRestartTransactionPwdView = null;
  }
}
