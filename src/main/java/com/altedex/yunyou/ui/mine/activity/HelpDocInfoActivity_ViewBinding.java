/*
 * Connects HelpDocInfoActivity's view fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id in the source view,
 * failing if one is missing or has another type, stores them in the activity's fields, and wires
 * iv_right and iv_title_back to onViewClicked through debounced listeners. unbind clears those
 * fields and listeners, and it works only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class HelpDocInfoActivity_ViewBinding implements Unbinder {
  private HelpDocInfoActivity target;

  private View ivRightView;

  private View ivTitleBackView;

  @UiThread
  public HelpDocInfoActivity_ViewBinding(HelpDocInfoActivity target) {
    // Searches the window's decor view, so it needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocInfoActivity_ViewBinding(final HelpDocInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvInfo'", WebView.class);
    // iv_right is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_title_back has no field, only the click handler, so the view is kept here only to remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    HelpDocInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progressBar = null;
    target.wvInfo = null;
    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
