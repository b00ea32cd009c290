/*
 * Connects RebateActivity to its layout. The constructor looks up each view by id into the
 * activity's fields and gives five views a debouncing click listener that forwards to
 * onViewClicked. Views that carry a listener are kept in private fields so unbind can detach them.
 * unbind clears every field and listener, and a second call throws.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

/**
 * Holds the target only until unbind; a null target marks the bindings as cleared.
 */
public class RebateActivity_ViewBinding implements Unbinder {
  private RebateActivity target;

  private View rlRightIconView;

  private View ivCodeView;

  private View rlBackView;

  private View btnConfigView;

  private View llServiceChargeView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public RebateActivity_ViewBinding(RebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateActivity_ViewBinding(final RebateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // For an id that is both a field and a click target, the view is fetched once, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    rlRightIconView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextInputEditText.class);
    target.editGold = Utils.findRequiredViewAsType(source, R.id.edit_gold, "field 'editGold'", TextInputEditText.class);
    target.tv_serviceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tv_serviceCharge'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    // rl_back, btn_config and ll_serviceCharge have no field in the activity; only their listener
    // view is stored.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    btnConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serviceCharge, "method 'onViewClicked'");
    llServiceChargeView = view;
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
    // Copies target and then nulls it first, so a repeated call hits the exception instead of
    // clearing the fields again.
    RebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer keeps those views after unbind.
    target.tvTitle = null;
    target.rlRightIcon = null;
    target.ivRight = null;
    target.editUserName = null;
    target.editGold = null;
    target.tv_serviceCharge = null;
    target.rlName = null;
    target.tvName = null;
    target.ivUserHeader = null;
    target.editCode = null;
    target.ivCode = null;
    target.tv4 = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    llServiceChargeView.setOnClickListener(null);
    llServiceChargeView = null;
  }
}
