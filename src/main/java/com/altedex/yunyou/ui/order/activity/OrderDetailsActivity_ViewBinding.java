/*
 * Binds the views of an OrderDetailsActivity to its fields and sends clicks to its single
 * onViewClicked handler, then undoes all of that in unbind. The constructor looks up each view by
 * id under a source view and writes it into the activity's fields. Eleven clickable views also get
 * a debounced listener that forwards to target.onViewClicked, and each of those views is kept in a
 * private field of this binding. unbind nulls the activity fields and detaches those eleven
 * listeners, and it may run only once per binding because target is cleared first.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a null here marks the
   * binding as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the ten like it each hold one view that got a click listener, so unbind can
   * detach it later. Each is set in the constructor and stays non-null until unbind.
   */
  private View view7f0905bc;

  private View view7f0900f7;

  private View view7f0900f6;

  private View view7f090116;

  private View view7f0902ac;

  private View view7f0900dc;

  private View view7f0900e4;

  private View view7f090592;

  private View view7f0900e3;

  private View view7f090104;

  private View view7f09011d;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window. The content view therefore has to be set before this constructor
    // runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity. If a lookup below throws,
    // the constructor never returns, so no half-built binding can be unbound.
    this.target = target;

    // Reused temporary for each view that needs both a cast and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field, for example 'tvTitle'. Every view bound this way is therefore
    // mandatory in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    // Views that are both a field and a click target are looked up once and then cast separately.
    // That way the same instance is stored in the activity field, kept in view7f0905bc and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_go_logistics, "field 'rlGoLogistics' and method 'onViewClicked'");
    target.rlGoLogistics = Utils.castView(view, R.id.rl_go_logistics, "field 'rlGoLogistics'", RelativeLayout.class);
    view7f0905bc = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    // This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method. onViewClicked must tell the
        // clicked views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.rlCurrentAddress = Utils.findRequiredViewAsType(source, R.id.rl_current_address, "field 'rlCurrentAddress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "field 'btn_go_shop' and method 'onViewClicked'");
    target.btn_go_shop = Utils.castView(view, R.id.btn_go_shop, "field 'btn_go_shop'", Button.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_card, "field 'btn_go_card' and method 'onViewClicked'");
    target.btn_go_card = Utils.castView(view, R.id.btn_go_card, "field 'btn_go_card'", Button.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWaitForPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_for_pay, "field 'rlWaitForPay'", RelativeLayout.class);
    target.rlAgainPay = Utils.findRequiredViewAsType(source, R.id.rl_again_pay, "field 'rlAgainPay'", RelativeLayout.class);
    target.llWaitForReceiveBottom = Utils.findRequiredViewAsType(source, R.id.ll_wait_for_receive_bottom, "field 'llWaitForReceiveBottom'", LinearLayout.class);
    target.rl_cancel_virtual = Utils.findRequiredViewAsType(source, R.id.rl_cancel_virtual, "field 'rl_cancel_virtual'", RelativeLayout.class);
    // The confirm-receipt button. As with the other click targets, the description string names
    // both the field and the handler, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.btn_sure_receive, "field 'btnSureReceive' and method 'onViewClicked'");
    target.btnSureReceive = Utils.castView(view, R.id.btn_sure_receive, "field 'btnSureReceive'", Button.class);
    view7f090116 = view;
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
    // An ImageView is made clickable here the same way as the buttons, so a tap on it also arrives
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_commission, "field 'iv_commission' and method 'onViewClicked'");
    target.iv_commission = Utils.castView(view, R.id.iv_commission, "field 'iv_commission'", ImageView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_pay, "field 'btnAgainPay' and method 'onViewClicked'");
    target.btnAgainPay = Utils.castView(view, R.id.btn_again_pay, "field 'btnAgainPay'", Button.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_go_shop, "field 'btn_cancel_go_shop' and method 'onViewClicked'");
    target.btn_cancel_go_shop = Utils.castView(view, R.id.btn_cancel_go_shop, "field 'btn_cancel_go_shop'", Button.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_again_pay_virtual = Utils.findRequiredViewAsType(source, R.id.rl_again_pay_virtual, "field 'rl_again_pay_virtual'", RelativeLayout.class);
    target.commission_layout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commission_layout'", RelativeLayout.class);
    target.commission_reason = Utils.findRequiredViewAsType(source, R.id.commission_reason, "field 'commission_reason'", TextView.class);
    // rl_back and the three views bound after it are click-only. The activity has no field for
    // them, so view7f090592 and the other three private fields are the only references this
    // binding keeps.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_layout, "method 'onViewClicked'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_logistics, "method 'onViewClicked'");
    view7f09011d = view;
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
    // Copied to a local so the field can be cleared before the activity's fields are touched.
    OrderDetailsActivity target = this.target;
    // A second unbind call on the same binding throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so even if a later step failed, another call would still be rejected by the
    // check above.
    this.target = null;

    // After this block the activity holds no bound views. Any code in the activity that runs after
    // unbind will see null in these fields.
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

    // Each anonymous listener captures target. Removing the listeners means the views no longer
    // keep the activity reachable, and a click arriving after unbind no longer calls
    // onViewClicked.
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
  }
}
