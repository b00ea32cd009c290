/*
 * Connects WithdrawalActivity's annotated fields to views in its layout and routes clicks on six
 * views to onViewClicked. The constructor finds each view, throwing when a required one is
 * missing, and attaches debouncing listeners. unbind nulls the target's fields and detaches those
 * listeners, and may run only once.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Holds each clickable view separately so unbind can remove its listener even after the target's
 * own fields have been cleared.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View clickIvX;

  private View clickBtnConfirm;

  private View clickRlBack;

  private View clickBtnGoBind;

  private View clickTvAll;

  private View clickRlUpdateBank;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.etWithdrawal = Utils.findRequiredViewAsType(source, R.id.et_withdrawal, "field 'etWithdrawal'", EditText.class);
    // iv_x is both a field and a click source, so it is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onViewClicked'");
    target.iv_x = Utils.castView(view, R.id.iv_x, "field 'iv_x'", ImageView.class);
    clickIvX = view;
    // The debouncing listener ignores a further click arriving before the previous one has been
    // handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    clickBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeBindBank = Utils.findRequiredViewAsType(source, R.id.include_bind_bank, "field 'includeBindBank'", CardView.class);
    target.cvBankInfo = Utils.findRequiredViewAsType(source, R.id.cv_bank_info, "field 'cvBankInfo'", CardView.class);
    // Views that only receive clicks are not stored on the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    clickRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_bind, "method 'onViewClicked'");
    clickBtnGoBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    clickTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_bank, "method 'onViewClicked'");
    clickRlUpdateBank = view;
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
    WithdrawalActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.etWithdrawal = null;
    target.iv_x = null;
    target.tvAvailableBalance = null;
    target.btnConfirm = null;
    target.includeBindBank = null;
    target.cvBankInfo = null;

    // Detaching listeners removes the views' references to the activity held by the click
    // callbacks.
    clickIvX.setOnClickListener(null);
    clickIvX = null;
    clickBtnConfirm.setOnClickListener(null);
    clickBtnConfirm = null;
    clickRlBack.setOnClickListener(null);
    clickRlBack = null;
    clickBtnGoBind.setOnClickListener(null);
    clickBtnGoBind = null;
    clickTvAll.setOnClickListener(null);
    clickTvAll = null;
    clickRlUpdateBank.setOnClickListener(null);
    clickRlUpdateBank = null;
  }
}
