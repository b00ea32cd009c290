/*
 * Binds the views of an IssueGoodsActivity to its fields and routes their clicks to it, as a
 * Butterknife Unbinder. The constructor looks up every required id under one root view and puts
 * each typed view into the activity's fields. It gives twelve of those views a debouncing listener
 * that hands the clicked view to the activity's single onViewClicked(View). It keeps its own
 * reference to each clickable view so that unbind() can later detach those listeners and clear
 * every field it set. unbind() may run only once per binding.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.ContainsEmojiEditText;

public class IssueGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private IssueGoodsActivity target;

  /**
   * Each ...Click field keeps the view that got a listener, so unbind() can remove it. This
   * includes the back, Alipay-row and bank-row views, which have no activity field of their own.
   */
  private View rlLevelClick;

  private View rlPayWayClick;

  private View ivServiceChargeDesClick;

  private View ivClearUnitPriceSellClick;

  private View ivAlipaySelectClick;

  private View ivBankSelectClick;

  private View cleanCountClick;

  private View cleanUnitPriceClick;

  private View btnConfirmClick;

  private View rlBackClick;

  private View llAlipayClick;

  private View llBankClick;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. The
   * activity's content view must already be set, or the first required lookup fails.
   */
  @UiThread
  public IssueGoodsActivity_ViewBinding(IssueGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueGoodsActivity_ViewBinding(final IssueGoodsActivity target, View source) {
    // Stored first so that unbind() clears the fields of this same activity.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    View view;
    // Each clickable view takes three steps from one lookup: find the raw View, cast it into the
    // activity's field, then remember it and attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onViewClicked'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    rlLevelClick = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run on
    // the main thread, so a fast double tap reaches onViewClicked once. The enable flag is static,
    // so this also holds across different bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views go to the same method, so the activity must tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ContainsEmojiEditText.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_way, "field 'rlPayWay' and method 'onViewClicked'");
    target.rlPayWay = Utils.castView(view, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    rlPayWayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'ivPayLogo'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.txtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'txtPayWay'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
    target.etNumSell = Utils.findRequiredViewAsType(source, R.id.et_num_sell, "field 'etNumSell'", TextInputEditText.class);
    target.etUnitPriceSell = Utils.findRequiredViewAsType(source, R.id.et_unit_price_sell, "field 'etUnitPriceSell'", TextInputEditText.class);
    target.tvAllPriceSell = Utils.findRequiredViewAsType(source, R.id.tv_all_price_sell, "field 'tvAllPriceSell'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    // The service-charge icon is both kept in a field and clickable, so it goes through the find,
    // cast and listener steps like the level row.
    view = Utils.findRequiredView(source, R.id.iv_service_charge_des, "field 'ivServiceChargeDes' and method 'onViewClicked'");
    target.ivServiceChargeDes = Utils.castView(view, R.id.iv_service_charge_des, "field 'ivServiceChargeDes'", ImageView.class);
    ivServiceChargeDesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_unit_price_sell, "field 'ivClearUniPriceSell' and method 'onViewClicked'");
    target.ivClearUniPriceSell = Utils.castView(view, R.id.iv_clear_unit_price_sell, "field 'ivClearUniPriceSell'", ImageView.class);
    ivClearUnitPriceSellClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
    target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    ivAlipaySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_select, "field 'ivBankSelect' and method 'onViewClicked'");
    target.ivBankSelect = Utils.castView(view, R.id.iv_bank_select, "field 'ivBankSelect'", ImageView.class);
    ivBankSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.etNumBuy = Utils.findRequiredViewAsType(source, R.id.et_num_buy, "field 'etNumBuy'", TextInputEditText.class);
    target.etUnitPriceBuy = Utils.findRequiredViewAsType(source, R.id.et_unit_price_buy, "field 'etUnitPriceBuy'", TextInputEditText.class);
    // The two clear icons of the buy section follow the same pattern as the sell-side clear icon
    // above.
    view = Utils.findRequiredView(source, R.id.clean_count, "field 'cleanCount' and method 'onViewClicked'");
    target.cleanCount = Utils.castView(view, R.id.clean_count, "field 'cleanCount'", ImageView.class);
    cleanCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_unit_price, "field 'cleanUnitPrice' and method 'onViewClicked'");
    target.cleanUnitPrice = Utils.castView(view, R.id.clean_unit_price, "field 'cleanUnitPrice'", ImageView.class);
    cleanUnitPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_all_price_buy, "field 'tvAllPriceBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back, ll_alipay and ll_bank are only click sources: no activity field receives them, and
    // only the matching ...Click holders reference them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    llBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: it nulls the activity's view fields and removes the listeners,
   * releasing the views and the listener objects that capture the activity. A second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IssueGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call sees this binding as spent.
    this.target = null;

    // Only fields the constructor assigned are nulled, and the activity must not touch them after
    // unbind().
    target.tvTitle = null;
    target.rlLevel = null;
    target.ivLevelLogo = null;
    target.tvLevel = null;
    target.tvAveragePrice = null;
    target.rlLimit = null;
    target.tvLimit = null;
    target.editName = null;
    target.editTell = null;
    target.rlPayWay = null;
    target.ivPayLogo = null;
    target.tvPay = null;
    target.txtPayWay = null;
    target.rvPay = null;
    target.llSell = null;
    target.etNumSell = null;
    target.etUnitPriceSell = null;
    target.tvAllPriceSell = null;
    target.tvServiceCharge = null;
    target.ivServiceChargeDes = null;
    target.ivClearUniPriceSell = null;
    target.ivAlipaySelect = null;
    target.ivBankSelect = null;
    target.tvAlipayAccount = null;
    target.tvBankAccount = null;
    target.llBuy = null;
    target.etNumBuy = null;
    target.etUnitPriceBuy = null;
    target.cleanCount = null;
    target.cleanUnitPrice = null;
    target.tvAllPriceBuy = null;
    target.btnConfirm = null;

    // Each listener is removed because the view may outlive this binding while its anonymous
    // listener still holds the activity. The holders are then nulled so the binding keeps no views
    // itself.
    rlLevelClick.setOnClickListener(null);
    rlLevelClick = null;
    rlPayWayClick.setOnClickListener(null);
    rlPayWayClick = null;
    ivServiceChargeDesClick.setOnClickListener(null);
    ivServiceChargeDesClick = null;
    ivClearUnitPriceSellClick.setOnClickListener(null);
    ivClearUnitPriceSellClick = null;
    ivAlipaySelectClick.setOnClickListener(null);
    ivAlipaySelectClick = null;
    ivBankSelectClick.setOnClickListener(null);
    ivBankSelectClick = null;
    cleanCountClick.setOnClickListener(null);
    cleanCountClick = null;
    cleanUnitPriceClick.setOnClickListener(null);
    cleanUnitPriceClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    llAlipayClick.setOnClickListener(null);
    llAlipayClick = null;
    llBankClick.setOnClickListener(null);
    llBankClick = null;
  }
}
