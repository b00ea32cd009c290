/*
 * Connects WebLoadUrlActivity's title, WebView and progress bar fields to views of its layout, and
 * sends clicks on the title back button to onViewClicked. The constructor looks up each view under
 * the given root and keeps the click view so that unbind can detach its listener. Unbind runs only
 * once: it nulls the activity's fields, and a second call throws.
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

/**
 * Binds the title, WebView and progress bar, and routes back-button clicks to onViewClicked.
 */
public class WebLoadUrlActivity_ViewBinding implements Unbinder {
  private WebLoadUrlActivity target;

  private View ivTitleBackView;

  @UiThread
  public WebLoadUrlActivity_ViewBinding(WebLoadUrlActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLoadUrlActivity_ViewBinding(final WebLoadUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvInfo'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // The debouncing listener drops further clicks until its reset has been posted on the main
    // thread, so a fast double tap runs onViewClicked only once.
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
    WebLoadUrlActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled
    // ivTitleBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvInfo = null;
    target.progressBar = null;

    // Removing the listener releases the anonymous class that holds the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
