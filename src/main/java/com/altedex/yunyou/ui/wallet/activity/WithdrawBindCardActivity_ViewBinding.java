/*
 * Binds WithdrawBindCardActivity's title, name, card, bank-name, amount and available-balance
 * views into its fields. Clicks on the bank row, the back row, the bind button and the confirm
 * button all go to the activity's onViewClicked, which chooses the action by view id. unbind nulls
 * the six fields and detaches the four listeners.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class WithdrawBindCardActivity_ViewBinding implements Unbinder {
  private WithdrawBindCardActivity target;

  private View rlBackClickView;

  private View tvBankNameClickView;

  private View btnBindClickView;

  private View btnConfirmClickView;

  @UiThread
  public WithdrawBindCardActivity_ViewBinding(WithdrawBindCardActivity target) {
    // With only the activity given, lookups search its window from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBindCardActivity_ViewBinding(final WithdrawBindCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    // The bank-name view is looked up once for both roles. The cast checks its type, and the
    // description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    tvBankNameClickView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, which cuts
    // down on double binds or double withdrawal sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws on its own if its view is missing, and any fields assigned before that
    // point stay set.
    target.etWithdrawal = Utils.findRequiredViewAsType(source, R.id.et_withdrawal, "field 'etWithdrawal'", EditText.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind and confirm buttons are only click sources, so this binding, not the activity,
    // keeps their views.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmClickView = view;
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
    WithdrawBindCardActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.etBankCard = null;
    target.tvBankName = null;
    target.etWithdrawal = null;
    target.tvAvailableBalance = null;

    // All four click views lose their listeners, so no anonymous listener keeps the activity
    // reachable.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvBankNameClickView.setOnClickListener(null);
    tvBankNameClickView = null;
    btnBindClickView.setOnClickListener(null);
    btnBindClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
