/*
 * Wires the exchange screen's views into an OTTExchangeActivity for ButterKnife. The constructor
 * looks up each layout id under a root view and assigns the matching target field. Clickable views
 * also get a listener that forwards to the activity's single onViewClicked. unbind reverses this:
 * it nulls the target's view fields, detaches every listener it set, and may run only once per
 * binding. Every lookup is required, so binding has to happen after the activity's content view
 * exists.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class OTTExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OTTExchangeActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. For rl_back and
   * btn_sure_exchange these fields are the sole reference, because the activity has no field for
   * them.
   */
  private View rlRightIconView;

  private View ivXIntegralView;

  private View tvAllIntegralView;

  private View ivXAddressView;

  private View ivScanView;

  private View rlBackView;

  private View btnSureExchangeView;

  @UiThread
  public OTTExchangeActivity_ViewBinding(OTTExchangeActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTTExchangeActivity_ViewBinding(final OTTExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception ButterKnife raises when the id is not found,
    // so a missing view fails here rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // Clickable views are found untyped first because the same View is both cast into the target
    // field and stored for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    rlRightIconView = view;
    // All seven listeners call the same onViewClicked, so the activity must branch on the view id;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etInputIntegral = Utils.findRequiredViewAsType(source, R.id.et_input_integral, "field 'etInputIntegral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x_integral, "field 'ivXIntegral' and method 'onViewClicked'");
    target.ivXIntegral = Utils.castView(view, R.id.iv_x_integral, "field 'ivXIntegral'", ImageView.class);
    ivXIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_integral, "field 'tvAllIntegral' and method 'onViewClicked'");
    target.tvAllIntegral = Utils.castView(view, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    tvAllIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", TextView.class);
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x_address, "field 'ivXAddress' and method 'onViewClicked'");
    target.ivXAddress = Utils.castView(view, R.id.iv_x_address, "field 'ivXAddress'", ImageView.class);
    ivXAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'tvReceivedNum'", TextView.class);
    target.tvExchangeDes = Utils.findRequiredViewAsType(source, R.id.tv_exchange_des, "field 'tvExchangeDes'", TextView.class);
    // rl_back has no target field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_exchange, "method 'onViewClicked'");
    btnSureExchangeView = view;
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
    OTTExchangeActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;
    target.rlRightIcon = null;
    target.ivRight = null;
    target.etInputIntegral = null;
    target.ivXIntegral = null;
    target.tvAllIntegral = null;
    target.tvAvailableIntegral = null;
    target.etInputAddress = null;
    target.ivXAddress = null;
    target.ivScan = null;
    target.tvProportion = null;
    target.tvServiceCharge = null;
    target.tvReceivedNum = null;
    target.tvExchangeDes = null;

    // Removing the listeners detaches the anonymous classes, each of which captures target, from
    // the views.
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    ivXIntegralView.setOnClickListener(null);
    ivXIntegralView = null;
    tvAllIntegralView.setOnClickListener(null);
    tvAllIntegralView = null;
    ivXAddressView.setOnClickListener(null);
    ivXAddressView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSureExchangeView.setOnClickListener(null);
    btnSureExchangeView = null;
  }
}
