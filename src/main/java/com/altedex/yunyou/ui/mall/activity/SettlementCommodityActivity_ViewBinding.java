/*
 * Connects the activity's views and click handlers by resource id and releases them again. The
 * two-argument constructor looks up each required view under the source view and assigns it to the
 * activity field. For the five clickable ids it also keeps the view and installs a debouncing
 * listener that forwards the click to onViewClicked. unbind reverses all of this: it nulls every
 * field, removes each listener and drops its own references, and it can succeed only once.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Keeps the target and the clickable views so that unbind can clear them later.
 */
public class SettlementCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second call sees the null and throws.
   */
  private SettlementCommodityActivity target;

  private View settlementView;

  private View tvAddAddressView;

  private View rlAddressView;

  private View ivServiceChargeDesView;

  private View rlBackView;

  @UiThread
  public SettlementCommodityActivity_ViewBinding(SettlementCommodityActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementCommodityActivity_ViewBinding(final SettlementCommodityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // For clickable ids the view is found once, cast into the field, and kept in a local field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.settlement, "field 'settlement' and method 'onViewClicked'");
    target.settlement = Utils.castView(view, R.id.settlement, "field 'settlement'", Button.class);
    settlementView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // settlement calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", TextView.class);
    target.rlServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_service_charge, "field 'rlServiceCharge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_service_charge_des, "field 'ivServiceChargeDes' and method 'onViewClicked'");
    target.ivServiceChargeDes = Utils.castView(view, R.id.iv_service_charge_des, "field 'ivServiceChargeDes'", ImageView.class);
    ivServiceChargeDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.rlServiceChargeDes = Utils.findRequiredViewAsType(source, R.id.rl_service_charge_des, "field 'rlServiceChargeDes'", RelativeLayout.class);
    target.tvServiceChargeDes = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_des, "field 'tvServiceChargeDes'", TextView.class);
    // The back row has no field in the activity, only a click binding, so only the view reference
    // is stored here.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    SettlementCommodityActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.settlement = null;
    target.recyclerView = null;
    target.tvGoodsAmount = null;
    target.tvFreight = null;
    target.tvRealMoney = null;
    target.tvAddAddress = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.tvDetailAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlIntegral = null;
    target.tvGoodsIntegral = null;
    target.rlServiceCharge = null;
    target.ivServiceChargeDes = null;
    target.tvServiceCharge = null;
    target.rlServiceChargeDes = null;
    target.tvServiceChargeDes = null;

    // Listener removal uses the stored views, which still reference the layout after the activity
    // fields have been nulled.
    settlementView.setOnClickListener(null);
    settlementView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivServiceChargeDesView.setOnClickListener(null);
    ivServiceChargeDesView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
