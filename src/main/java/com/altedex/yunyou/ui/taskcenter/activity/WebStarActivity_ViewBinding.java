/*
 * Wires a WebStarActivity to its layout: the title text and progress bar fields are filled from
 * views found under a root view, and clicks on the back button call onViewClicked. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. unbind clears the fields and the listener, and it may run only once.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class WebStarActivity_ViewBinding implements Unbinder {
  private WebStarActivity target;

  /**
   * Back button, held so that unbind can remove its click listener.
   */
  private View view7f09030d;

  @UiThread
  public WebStarActivity_ViewBinding(WebStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebStarActivity_ViewBinding(final WebStarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progressBar = null;

    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
