/*
 * Links PropOrderDetailsActivity's view fields and click handling to views found under a source
 * view, and releases them again in unbind. The constructor looks up each id in a fixed sequence
 * and assigns the result to the matching activity field. Seven clickable views all forward to the
 * single target method onViewClicked(View), which has to tell them apart by id. Views that carry
 * only a click, and no field, are kept in this binder's own fields so unbind can detach their
 * listeners. unbind may be called once; it nulls every activity field, then clears all seven
 * listeners.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PropOrderDetailsActivity_ViewBinding implements Unbinder {
  private PropOrderDetailsActivity target;

  /**
   * Each of the seven private View fields holds one clickable view so unbind can reach it. Four of
   * these views also back an activity field; three, rl_back and the two copy icons, are held only
   * here.
   */
  private View view2131297788;

  private View view2131298363;

  private View view2131296483;

  private View view2131296531;

  private View view2131297682;

  private View view2131296946;

  private View view2131296947;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be in the window or the required lookups fail.
   */
  @UiThread
  public PropOrderDetailsActivity_ViewBinding(PropOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. An id absent from source, or a view of the wrong type, aborts
   * construction with an exception that names the field or method given in the quoted description.
   */
  @UiThread
  public PropOrderDetailsActivity_ViewBinding(PropOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // For a view that is both a field and a click source, findRequiredView fetches the untyped
    // view first. castView then checks its type for the field, and the same reference is kept for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_right_txt, "field 'rlRightTxt' and method 'onViewClicked'");
    target.rlRightTxt = Utils.castView(view, R.id.rl_right_txt, "field 'rlRightTxt'", RelativeLayout.class);
    view2131297788 = view;
    // Each listener captures target and calls the same onViewClicked, so a new clickable view also
    // needs its id recognised there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are assigned directly from findRequiredViewAsType. They get no
    // listener, so this binder keeps no extra reference to them.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvNeedAmountWait = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_wait, "field 'tvNeedAmountWait'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSurplusMinute = Utils.findRequiredViewAsType(source, R.id.tv_surplus_minute, "field 'tvSurplusMinute'", TextView.class);
    target.tvSurplusSecond = Utils.findRequiredViewAsType(source, R.id.tv_surplus_second, "field 'tvSurplusSecond'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.llAppealVoucher = Utils.findRequiredViewAsType(source, R.id.ll_appeal_voucher, "field 'llAppealVoucher'", LinearLayout.class);
    target.tvAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'tvAppealReason'", TextView.class);
    target.rvAppealVoucher = Utils.findRequiredViewAsType(source, R.id.rv_appeal_voucher, "field 'rvAppealVoucher'", RecyclerView.class);
    target.txtAppealVoucher = Utils.findRequiredViewAsType(source, R.id.txt_appeal_voucher, "field 'txtAppealVoucher'", TextView.class);
    target.llPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.ll_payment_voucher, "field 'llPaymentVoucher'", LinearLayout.class);
    // One of the four views bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_see_examples, "field 'tvSeeExamples' and method 'onViewClicked'");
    target.tvSeeExamples = Utils.castView(view, R.id.tv_see_examples, "field 'tvSeeExamples'", TextView.class);
    view2131298363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView fields (rvPaymentVoucher, rvAppealVoucher, rvPayBuy, rvPaySell) are only
    // assigned here. This class attaches no adapter or layout manager to them.
    target.rvPaymentVoucher = Utils.findRequiredViewAsType(source, R.id.rv_payment_voucher, "field 'rvPaymentVoucher'", RecyclerView.class);
    target.rlPayTips = Utils.findRequiredViewAsType(source, R.id.rl_pay_tips, "field 'rlPayTips'", RelativeLayout.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.rlPaymentTime = Utils.findRequiredViewAsType(source, R.id.rl_payment_time, "field 'rlPaymentTime'", RelativeLayout.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.rlFinishTime = Utils.findRequiredViewAsType(source, R.id.rl_finish_time, "field 'rlFinishTime'", RelativeLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.rlCancelTime = Utils.findRequiredViewAsType(source, R.id.rl_cancel_time, "field 'rlCancelTime'", RelativeLayout.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.rlFrozenTime = Utils.findRequiredViewAsType(source, R.id.rl_frozen_time, "field 'rlFrozenTime'", RelativeLayout.class);
    target.tvFrozenTime = Utils.findRequiredViewAsType(source, R.id.tv_frozen_time, "field 'tvFrozenTime'", TextView.class);
    // Bound regardless of order state. This class sets no text or visibility on these views.
    target.txtBuyerInfo = Utils.findRequiredViewAsType(source, R.id.txt_buyer_info, "field 'txtBuyerInfo'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rlPayBuy = Utils.findRequiredViewAsType(source, R.id.rl_pay_buy, "field 'rlPayBuy'", RelativeLayout.class);
    target.rvPayBuy = Utils.findRequiredViewAsType(source, R.id.rv_pay_buy, "field 'rvPayBuy'", RecyclerView.class);
    target.llPaySell = Utils.findRequiredViewAsType(source, R.id.ll_pay_sell, "field 'llPaySell'", LinearLayout.class);
    target.rvPaySell = Utils.findRequiredViewAsType(source, R.id.rv_pay_sell, "field 'rvPaySell'", RecyclerView.class);
    // cvBottomLayout is typed as CardView, so the layout must use that class for cv_bottom_layout
    // or binding fails.
    target.cvBottomLayout = Utils.findRequiredViewAsType(source, R.id.cv_bottom_layout, "field 'cvBottomLayout'", CardView.class);
    target.txtRealPay = Utils.findRequiredViewAsType(source, R.id.txt_real_pay, "field 'txtRealPay'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    // btn_cancel and btn_submit are cast to Button, so replacing either in the layout with a
    // non-Button view fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back is looked up with a method-only description, so no activity field receives it.
    // view2131297682 is its only holder and the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both copy icons follow the same method-only pattern and share onViewClicked with the
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_copy_order_code, "method 'onViewClicked'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_phone, "method 'onViewClicked'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once; afterwards this binder holds no views and the activity's view fields are
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropOrderDetailsActivity target = this.target;
    // A repeated call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets null.
    target.tvTitle = null;
    target.viewTitleLine = null;
    target.rlRightTxt = null;
    target.tvTitleRight = null;
    target.txtOrderStatus = null;
    target.llPrice = null;
    target.tvNeedAmountWait = null;
    target.llTime = null;
    target.tvSurplusMinute = null;
    target.tvSurplusSecond = null;
    target.tvResult = null;
    target.llCancelReason = null;
    target.tvCancelReason = null;
    target.llAppealVoucher = null;
    target.tvAppealReason = null;
    target.rvAppealVoucher = null;
    target.txtAppealVoucher = null;
    target.llPaymentVoucher = null;
    target.tvSeeExamples = null;
    target.rvPaymentVoucher = null;
    target.rlPayTips = null;
    target.tvPayTips = null;
    target.ivLevelLogo = null;
    target.tvLevelName = null;
    target.tvLevelNum = null;
    target.tvUnitPrice = null;
    target.tvAllPrice = null;
    target.tvOrderCode = null;
    target.tvBuyTime = null;
    target.rlPaymentTime = null;
    target.tvPaymentTime = null;
    target.rlFinishTime = null;
    target.tvFinishTime = null;
    target.rlCancelTime = null;
    target.tvCancelTime = null;
    target.rlFrozenTime = null;
    target.tvFrozenTime = null;
    target.txtBuyerInfo = null;
    target.txtUserName = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.rlPayBuy = null;
    target.rvPayBuy = null;
    target.llPaySell = null;
    target.rvPaySell = null;
    target.cvBottomLayout = null;
    target.txtRealPay = null;
    target.tvRealPay = null;
    target.btnCancel = null;
    target.btnSubmit = null;

    // Detaching each listener removes the view's reference to an anonymous listener that captured
    // the activity. None of the seven stored views can be null here, because the constructor
    // either assigned all of them or threw.
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131298363.setOnClickListener(null);
    view2131298363 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
