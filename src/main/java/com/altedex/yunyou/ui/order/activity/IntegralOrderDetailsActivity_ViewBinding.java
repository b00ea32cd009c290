/*
 * Binds the order-details screen's views and click handlers onto an IntegralOrderDetailsActivity
 * and later releases them, using ButterKnife's Unbinder contract. The constructor looks up each
 * view by id under a root view, writes it into a field of the activity, and attaches a
 * DebouncingOnClickListener to every clickable view. All of those listeners forward to the
 * activity's single onViewClicked(View), which must tell the buttons apart by id. unbind() nulls
 * the activity's fields and detaches every listener, and may be called only once per binding.
 */
package com.altedex.yunyou.ui.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class IntegralOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null here is how unbind() detects a
   * second call.
   */
  private IntegralOrderDetailsActivity target;

  /**
   * Each click view is kept here only so unbind() can remove its listener. The rl_back,
   * btn_cancel, btn_pay_layout and btn_view_logistics views get no field on the activity, so these
   * references are the only handles to them.
   */
  private View rlGoLogisticsView;

  private View btnGoShopView;

  private View btnGoCardView;

  private View btnSureReceiveView;

  private View ivCommissionView;

  private View btnAgainPayView;

  private View btnCancelGoShopView;

  private View rlBackView;

  private View btnCancelView;

  private View btnPayLayoutView;

  private View btnViewLogisticsView;

  @UiThread
  public IntegralOrderDetailsActivity_ViewBinding(IntegralOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up in the whole
    // window. The activity's content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderDetailsActivity_ViewBinding(final IntegralOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing or the view is not of the given class. The layout must
    // therefore contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    // A find followed by a separate castView is used because the same View object serves both as
    // the activity field and as the listener host kept in rlGoLogisticsView.
    view = Utils.findRequiredView(source, R.id.rl_go_logistics, "field 'rlGoLogistics' and method 'onViewClicked'");
    target.rlGoLogistics = Utils.castView(view, R.id.rl_go_logistics, "field 'rlGoLogistics'", RelativeLayout.class);
    rlGoLogisticsView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind() removes it. The debouncing base class drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.rlCurrentAddress = Utils.findRequiredViewAsType(source, R.id.rl_current_address, "field 'rlCurrentAddress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description string names the field exactly as declared on the activity, here in
    // underscore form. A missing btn_go_shop id is reported under that name.
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "field 'btn_go_shop' and method 'onViewClicked'");
    target.btn_go_shop = Utils.castView(view, R.id.btn_go_shop, "field 'btn_go_shop'", Button.class);
    btnGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_card, "field 'btn_go_card' and method 'onViewClicked'");
    target.btn_go_card = Utils.castView(view, R.id.btn_go_card, "field 'btn_go_card'", Button.class);
    btnGoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this one carry no listener, so unbind() only needs to null them.
    target.rlWaitForPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_for_pay, "field 'rlWaitForPay'", RelativeLayout.class);
    target.rlAgainPay = Utils.findRequiredViewAsType(source, R.id.rl_again_pay, "field 'rlAgainPay'", RelativeLayout.class);
    target.llWaitForReceiveBottom = Utils.findRequiredViewAsType(source, R.id.ll_wait_for_receive_bottom, "field 'llWaitForReceiveBottom'", LinearLayout.class);
    target.rl_cancel_virtual = Utils.findRequiredViewAsType(source, R.id.rl_cancel_virtual, "field 'rl_cancel_virtual'", RelativeLayout.class);
    // btn_sure_receive follows the same find, cast, store and listen sequence, making it the
    // fourth view that unbind() must detach.
    view = Utils.findRequiredView(source, R.id.btn_sure_receive, "field 'btnSureReceive' and method 'onViewClicked'");
    target.btnSureReceive = Utils.castView(view, R.id.btn_sure_receive, "field 'btnSureReceive'", Button.class);
    btnSureReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWaitForReceiveInfo = Utils.findRequiredViewAsType(source, R.id.ll_wait_for_receive_info, "field 'llWaitForReceiveInfo'", LinearLayout.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
    target.llWaitForPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_wait_for_pay_info, "field 'llWaitForPayInfo'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tvCompletedDes = Utils.findRequiredViewAsType(source, R.id.tv_completed_des, "field 'tvCompletedDes'", TextView.class);
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", RelativeLayout.class);
    target.rl_wait = Utils.findRequiredViewAsType(source, R.id.rl_wait, "field 'rl_wait'", RelativeLayout.class);
    target.tv_wait_des = Utils.findRequiredViewAsType(source, R.id.tv_wait_des, "field 'tv_wait_des'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.txtNeedPay = Utils.findRequiredViewAsType(source, R.id.txt_need_pay, "field 'txtNeedPay'", TextView.class);
    target.tvPriceMark = Utils.findRequiredViewAsType(source, R.id.tv_price_mark, "field 'tvPriceMark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDecimal = Utils.findRequiredViewAsType(source, R.id.tv_price_decimal, "field 'tvPriceDecimal'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvIntegralAll = Utils.findRequiredViewAsType(source, R.id.tv_integral_all, "field 'tvIntegralAll'", TextView.class);
    target.tvIntegralDecimal = Utils.findRequiredViewAsType(source, R.id.tv_integral_decimal, "field 'tvIntegralDecimal'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.order_info_name = Utils.findRequiredViewAsType(source, R.id.order_info_name, "field 'order_info_name'", TextView.class);
    target.tv_order_content = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tv_order_content'", TextView.class);
    target.order_time_name = Utils.findRequiredViewAsType(source, R.id.order_time_name, "field 'order_time_name'", TextView.class);
    target.order_time_content = Utils.findRequiredViewAsType(source, R.id.order_time_content, "field 'order_time_content'", TextView.class);
    target.order_pay_name = Utils.findRequiredViewAsType(source, R.id.order_pay_name, "field 'order_pay_name'", TextView.class);
    target.order_pay_content = Utils.findRequiredViewAsType(source, R.id.order_pay_content, "field 'order_pay_content'", TextView.class);
    target.order_pay_layout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'order_pay_layout'", LinearLayout.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.tv_integral_pay = Utils.findRequiredViewAsType(source, R.id.tv_integral_pay, "field 'tv_integral_pay'", TextView.class);
    target.tv_commission_pay = Utils.findRequiredViewAsType(source, R.id.tv_commission_pay, "field 'tv_commission_pay'", TextView.class);
    // The image view is clickable too; its clicks reach onViewClicked like those of the buttons.
    view = Utils.findRequiredView(source, R.id.iv_commission, "field 'iv_commission' and method 'onViewClicked'");
    target.iv_commission = Utils.castView(view, R.id.iv_commission, "field 'iv_commission'", ImageView.class);
    ivCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_pay, "field 'btnAgainPay' and method 'onViewClicked'");
    target.btnAgainPay = Utils.castView(view, R.id.btn_again_pay, "field 'btnAgainPay'", Button.class);
    btnAgainPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_go_shop, "field 'btn_cancel_go_shop' and method 'onViewClicked'");
    target.btn_cancel_go_shop = Utils.castView(view, R.id.btn_cancel_go_shop, "field 'btn_cancel_go_shop'", Button.class);
    btnCancelGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_again_pay_virtual = Utils.findRequiredViewAsType(source, R.id.rl_again_pay_virtual, "field 'rl_again_pay_virtual'", RelativeLayout.class);
    target.commission_layout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commission_layout'", RelativeLayout.class);
    target.commission_reason = Utils.findRequiredViewAsType(source, R.id.commission_reason, "field 'commission_reason'", TextView.class);
    // Method-only binding: the description mentions no field, and the view is stored only in
    // rlBackView, not on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel, btn_pay_layout and btn_view_logistics below are bound the same method-only way.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_layout, "method 'onViewClicked'");
    btnPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_logistics, "method 'onViewClicked'");
    btnViewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderDetailsActivity target = this.target;
    // Guards against double unbinding, which would otherwise reach the listener fields after they
    // are already null and fail there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a partly completed unbind() counts as done.
    this.target = null;

    // Nulls every view field on the activity so it no longer references the view hierarchy after
    // unbinding.
    target.tvTitle = null;
    target.rvOrder = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.llLogistics = null;
    target.rlGoLogistics = null;
    target.tvContent = null;
    target.tvLogisticsTime = null;
    target.rlCurrentAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btn_go_shop = null;
    target.btn_go_card = null;
    target.rlWaitForPay = null;
    target.rlAgainPay = null;
    target.llWaitForReceiveBottom = null;
    target.rl_cancel_virtual = null;
    target.btnSureReceive = null;
    target.llWaitForReceiveInfo = null;
    target.tvStatusTip = null;
    target.tvStatusTime = null;
    target.llWaitForPayInfo = null;
    target.tvPayMoney = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;
    target.tv_pay = null;
    target.tvCompletedDes = null;
    target.freight_layout = null;
    target.rl_wait = null;
    target.tv_wait_des = null;
    target.time_tv = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvIntegral = null;
    target.tvCash = null;
    target.tvFinishTime = null;
    target.txtNeedPay = null;
    target.tvPriceMark = null;
    target.tvPrice = null;
    target.tvPriceDecimal = null;
    target.tvAdd = null;
    target.tvIntegralAll = null;
    target.tvIntegralDecimal = null;
    target.tv_freight = null;
    target.order_info_name = null;
    target.tv_order_content = null;
    target.order_time_name = null;
    target.order_time_content = null;
    target.order_pay_name = null;
    target.order_pay_content = null;
    target.order_pay_layout = null;
    target.ll_integral = null;
    target.tv_integral_pay = null;
    target.tv_commission_pay = null;
    target.iv_commission = null;
    target.btnAgainPay = null;
    target.btn_cancel_go_shop = null;
    target.rl_again_pay_virtual = null;
    target.commission_layout = null;
    target.commission_reason = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. All eleven click views are detached, including the four that have no
    // activity field.
    rlGoLogisticsView.setOnClickListener(null);
    rlGoLogisticsView = null;
    btnGoShopView.setOnClickListener(null);
    btnGoShopView = null;
    btnGoCardView.setOnClickListener(null);
    btnGoCardView = null;
    btnSureReceiveView.setOnClickListener(null);
    btnSureReceiveView = null;
    ivCommissionView.setOnClickListener(null);
    ivCommissionView = null;
    btnAgainPayView.setOnClickListener(null);
    btnAgainPayView = null;
    btnCancelGoShopView.setOnClickListener(null);
    btnCancelGoShopView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayLayoutView.setOnClickListener(null);
    btnPayLayoutView = null;
    btnViewLogisticsView.setOnClickListener(null);
    btnViewLogisticsView = null;
  }
}
