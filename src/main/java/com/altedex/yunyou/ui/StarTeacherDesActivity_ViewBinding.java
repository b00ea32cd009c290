/*
 * Wires the title, WebView and progress bar fields of StarTeacherDesActivity, and routes
 * back-button clicks to onViewClicked. unbind reverses all of it.
 */
package com.altedex.yunyou.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class StarTeacherDesActivity_ViewBinding implements Unbinder {
  private StarTeacherDesActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0902f4;

  @UiThread
  public StarTeacherDesActivity_ViewBinding(StarTeacherDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarTeacherDesActivity_ViewBinding(final StarTeacherDesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvInfo'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902f4 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, then forwards the accepted click to target.onViewClicked.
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
    StarTeacherDesActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvInfo = null;
    target.progressBar = null;

    // Removing the listener releases the anonymous class, which holds the activity through its
    // captured target.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
  }
}
