/*
 * Connects UseRecordDetailsActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each id under the source view, casts it to the field's type and assigns
 * it. It also registers debouncing click listeners on tv_link and rl_back that forward to
 * onViewClicked. unbind reverses this: it clears the stored target, nulls every view field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.altedex.yunyou.R;

public class UseRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value marks the binding as already
   * released.
   */
  private UseRecordDetailsActivity target;

  /**
   * Kept so unbind can remove the listener from tv_link after the target's field has been nulled.
   */
  private View viewTvLink;

  private View viewRlBack;

  @UiThread
  public UseRecordDetailsActivity_ViewBinding(UseRecordDetailsActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRecordDetailsActivity_ViewBinding(final UseRecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception naming the field, so a layout
    // change shows up here rather than as a later null.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_show_details = Utils.findRequiredViewAsType(source, R.id.ll_show_details, "field 'll_show_details'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.rl_use_time = Utils.findRequiredViewAsType(source, R.id.rl_use_time, "field 'rl_use_time'", RelativeLayout.class);
    // The field tv_title is bound to id tv_title_common, so field name and id differ here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ad_level_tv = Utils.findRequiredViewAsType(source, R.id.ad_level_tv, "field 'ad_level_tv'", TextView.class);
    target.ad_liveness_tv = Utils.findRequiredViewAsType(source, R.id.ad_liveness_tv, "field 'ad_liveness_tv'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    target.use_count_tv = Utils.findRequiredViewAsType(source, R.id.use_count_tv, "field 'use_count_tv'", TextView.class);
    target.tv_show_residue = Utils.findRequiredViewAsType(source, R.id.tv_show_residue, "field 'tv_show_residue'", TextView.class);
    target.tv_vitality = Utils.findRequiredViewAsType(source, R.id.tv_vitality, "field 'tv_vitality'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.tv_residue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tv_residue'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.ad_count_tv = Utils.findRequiredViewAsType(source, R.id.ad_count_tv, "field 'ad_count_tv'", TextView.class);
    target.use_time = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'use_time'", TextView.class);
    target.tv_ad_location = Utils.findRequiredViewAsType(source, R.id.tv_ad_location, "field 'tv_ad_location'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", QMUIRadiusImageView2.class);
    target.image_state = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'image_state'", ImageView.class);
    // tv_link is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tv_link' and method 'onViewClicked'");
    target.tv_link = Utils.castView(view, R.id.tv_link, "field 'tv_link'", TextView.class);
    viewTvLink = view;
    // DebouncingOnClickListener drops a click that follows an earlier one too closely, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_link = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'iv_link'", QMUIRadiusImageView2.class);
    target.no_pass_tv = Utils.findRequiredViewAsType(source, R.id.no_pass_tv, "field 'no_pass_tv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // rl_back has no field on the activity; only its listener is set, and the view is kept in
    // viewRlBack for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    UseRecordDetailsActivity target = this.target;
    // A second unbind fails here instead of working on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    target.ll_top = null;
    target.ll_show_details = null;
    target.ll_check = null;
    target.rl_use_time = null;
    target.tv_title = null;
    target.tv_state = null;
    target.ad_level_tv = null;
    target.ad_liveness_tv = null;
    target.ad_time_tv = null;
    target.use_count_tv = null;
    target.tv_show_residue = null;
    target.tv_vitality = null;
    target.level_tv = null;
    target.tv_residue = null;
    target.tv_time = null;
    target.create_time = null;
    target.ad_count_tv = null;
    target.use_time = null;
    target.tv_ad_location = null;
    target.tv_use_time = null;
    target.ad_image = null;
    target.image_state = null;
    target.tv_link = null;
    target.iv_link = null;
    target.no_pass_tv = null;
    target.image = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // by this point.
    viewTvLink.setOnClickListener(null);
    viewTvLink = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
