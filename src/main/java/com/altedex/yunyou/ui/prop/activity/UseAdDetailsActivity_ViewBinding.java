/*
 * Binds the detail screen's views to the activity's fields, starting from the window's decor view.
 * It attaches debouncing click listeners to the link text and to the back button; both call
 * onViewClicked, which tells them apart by view id. unbind nulls every bound field and detaches
 * both listeners, and it throws if called a second time.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.altedex.yunyou.R;

public class UseAdDetailsActivity_ViewBinding implements Unbinder {
  private UseAdDetailsActivity target;

  private View view7f0907d4;

  private View view7f090592;

  @UiThread
  public UseAdDetailsActivity_ViewBinding(UseAdDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAdDetailsActivity_ViewBinding(final UseAdDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or holds a view of
    // another type, so the layout and these fields must stay in step.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ad_level_tv = Utils.findRequiredViewAsType(source, R.id.ad_level_tv, "field 'ad_level_tv'", TextView.class);
    target.ad_liveness_tv = Utils.findRequiredViewAsType(source, R.id.ad_liveness_tv, "field 'ad_liveness_tv'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    target.ad_count_tv = Utils.findRequiredViewAsType(source, R.id.ad_count_tv, "field 'ad_count_tv'", TextView.class);
    target.use_count_tv = Utils.findRequiredViewAsType(source, R.id.use_count_tv, "field 'use_count_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.tv_ad_location = Utils.findRequiredViewAsType(source, R.id.tv_ad_location, "field 'tv_ad_location'", TextView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", QMUIRadiusImageView2.class);
    // tv_link is both a field and a click source. The view is looked up once, then cast to
    // TextView for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tv_link' and method 'onViewClicked'");
    target.tv_link = Utils.castView(view, R.id.tv_link, "field 'tv_link'", TextView.class);
    view7f0907d4 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_link = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'iv_link'", QMUIRadiusImageView2.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The back button has no field; the reference is kept only so unbind can detach its listener.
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
    UseAdDetailsActivity target = this.target;
    // Nulling target before clearing the fields means a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tv_title = null;
    target.tv_state = null;
    target.ad_level_tv = null;
    target.ad_liveness_tv = null;
    target.ad_time_tv = null;
    target.ad_count_tv = null;
    target.use_count_tv = null;
    target.level_tv = null;
    target.tv_time = null;
    target.create_time = null;
    target.tv_ad_location = null;
    target.ad_image = null;
    target.tv_link = null;
    target.iv_link = null;
    target.image = null;

    // Each listener holds the activity through the captured target, so clearing them lets the
    // activity be released.
    view7f0907d4.setOnClickListener(null);
    view7f0907d4 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
