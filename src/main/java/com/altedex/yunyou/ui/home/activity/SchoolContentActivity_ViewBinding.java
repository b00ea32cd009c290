/*
 * Wires SchoolContentActivity's annotated fields and its two clickable views to its layout, and
 * clears them on unbind. Required views are looked up by id from the given root and assigned; if
 * one is missing, the failure names the field. Both click targets get debouncing listeners that
 * forward the clicked view, and unbind releases everything once.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class SchoolContentActivity_ViewBinding implements Unbinder {
  private SchoolContentActivity target;

  private View ivRightView;

  private View titleBackView;

  @UiThread
  public SchoolContentActivity_ViewBinding(SchoolContentActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolContentActivity_ViewBinding(final SchoolContentActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    // iv_right is both a field and a click target, so it is found once, cast to ImageView for the
    // field, and kept in ivRightView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    SchoolContentActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rl_right_icon = null;
    target.ivRight = null;
    target.web = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
