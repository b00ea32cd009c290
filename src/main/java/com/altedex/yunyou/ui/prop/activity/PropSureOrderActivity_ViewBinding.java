/*
 * Finds the views of a prop order confirmation screen inside a root view, stores them in fields of
 * a PropSureOrderActivity, and sends clicks on six of them to the activity's single onViewClicked
 * method. The one-argument constructor takes the window's decor view as the root, so the
 * activity's content view must already be set when it runs, or every required lookup fails. unbind
 * undoes both halves: it nulls the activity's view fields and removes the click listeners. One
 * instance binds once and can be unbound once.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class PropSureOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private PropSureOrderActivity target;

    /**
     * Views that got a click listener, kept only so unbind can remove those listeners; fields that
     * hold plain views need no such copy.
     */
    private View view7f09040d;
    private View view7f09028f;
    private View view7f090414;
    private View view7f09029a;
    private View view7f090113;
    private View view7f090592;

    @UiThread
    public PropSureOrderActivity_ViewBinding(PropSureOrderActivity target) {
        // Uses the whole window as the search root, so views anywhere in the activity's layout can
        // be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropSureOrderActivity_ViewBinding(final PropSureOrderActivity target, View source) {
        // Stored before any lookup so unbind knows which activity to clear.
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class; the quoted description is only used to build that exception's
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
        // Kept as a plain View, so no type check is done for this field.
        target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
        target.llLevelBg = Utils.findRequiredViewAsType(source, R.id.ll_level_bg, "field 'llLevelBg'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.adLevelTv = Utils.findRequiredViewAsType(source, R.id.ad_level_tv, "field 'adLevelTv'", TextView.class);
        target.adLivenessTv = Utils.findRequiredViewAsType(source, R.id.ad_liveness_tv, "field 'adLivenessTv'", TextView.class);
        target.adCountTv = Utils.findRequiredViewAsType(source, R.id.ad_count_tv, "field 'adCountTv'", TextView.class);
        target.adTimeTv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'adTimeTv'", TextView.class);
        target.llLimitTime = Utils.findRequiredViewAsType(source, R.id.ll_limit_time, "field 'llLimitTime'", LinearLayout.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.txtBuyerInfo = Utils.findRequiredViewAsType(source, R.id.txt_buyer_info, "field 'txtBuyerInfo'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.rlServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_service_charge, "field 'rlServiceCharge'", RelativeLayout.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
        target.llPaymentWay = Utils.findRequiredViewAsType(source, R.id.ll_payment_way, "field 'llPaymentWay'", LinearLayout.class);
        // The view is fetched once and then cast, because the same object is both stored in
        // llAlipay and used as a click source; the description names both uses so a failure
        // message points at either.
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        // Saved here so unbind can later detach the listener set just below.
        view7f09040d = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // current click has been dispatched, which keeps a fast double tap from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every click listener in this binding calls the same method with the clicked
                // view, so the activity has to tell the sources apart by the view or its id.
                target.onViewClicked(clickedView);
            }
        });
        // Both the Alipay row and its selection icon route to onViewClicked, so a tap on either
        // reaches the same handler.
        view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
        target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
        // The bank row and its icon below repeat the Alipay pattern for the second payment option.
        view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
        target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_select, "field 'ivBankSelect' and method 'onViewClicked'");
        target.ivBankSelect = Utils.castView(view, R.id.iv_bank_select, "field 'ivBankSelect'", ImageView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.txtRealPay = Utils.findRequiredViewAsType(source, R.id.txt_real_pay, "field 'txtRealPay'", TextView.class);
        // The submit button is both a stored field and a click source, like the payment rows.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f090113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rl_back is bound only for its click, not to a field, so unbind only removes its listener
        // and has no field to null.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropSureOrderActivity target = this.target;
        // A second call finds target already null and throws instead of running the clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the binding no longer refers to the activity
        // even if a later step throws.
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views; the activity
        // must not touch these fields after unbind.
        target.tvTitle = null;
        target.viewTitleLine = null;
        target.llLevelBg = null;
        target.image = null;
        target.levelTv = null;
        target.adLevelTv = null;
        target.adLivenessTv = null;
        target.adCountTv = null;
        target.adTimeTv = null;
        target.llLimitTime = null;
        target.tvLimit = null;
        target.tvNum = null;
        target.tvAllPrice = null;
        target.tvRealPay = null;
        target.txtBuyerInfo = null;
        target.etName = null;
        target.etPhone = null;
        target.rvPay = null;
        target.llTip = null;
        target.rlServiceCharge = null;
        target.tvServiceCharge = null;
        target.llPaymentWay = null;
        target.llAlipay = null;
        target.ivAlipaySelect = null;
        target.tvAlipayAccount = null;
        target.llBank = null;
        target.ivBankSelect = null;
        target.tvBankAccount = null;
        target.txtRealPay = null;
        target.btnSubmit = null;

        // Each anonymous listener holds the activity as target, so removing it from its view
        // breaks that reference from the view back to the activity before the saved view field is
        // cleared.
        view7f09040d.setOnClickListener(null);
        view7f09040d = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090113.setOnClickListener(null);
        view7f090113 = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
    }
}
