/*
 * Binds TourInfoDetailsActivity's layout views to its fields and sends taps on the right icon and
 * the back button to its onViewClicked, then undoes all of that in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * view by id and fails at once if a view is missing or of the wrong type. The two clicked views
 * are kept in fields so unbind can detach their listeners afterwards.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class TourInfoDetailsActivity_ViewBinding implements Unbinder {
  private TourInfoDetailsActivity target;

  /**
   * Kept only so unbind can remove the right icon's click listener.
   */
  private View view7f0902f8;

  private View view7f090592;

  @UiThread
  public TourInfoDetailsActivity_ViewBinding(TourInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourInfoDetailsActivity_ViewBinding(final TourInfoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    // The right icon is both stored in a field and given a listener, so it is fetched as a plain
    // View first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0902f8 = view;
    // A debouncing listener drops rapid repeat clicks, so one burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'title_tv'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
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
    TourInfoDetailsActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rl_right_icon = null;
    target.ivRight = null;
    target.title_tv = null;
    target.web = null;

    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
