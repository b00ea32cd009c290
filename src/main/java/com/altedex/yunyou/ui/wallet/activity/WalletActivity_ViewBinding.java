/*
 * Binds WalletActivity's title and balance views into its fields. It routes clicks on the back
 * row, the withdraw button, the balance-details row and the withdrawal-record row to the
 * activity's onViewClicked. unbind nulls both fields and detaches all four listeners.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View rlBackClickView;

  private View btnWithdrawClickView;

  private View rlBalanceDetailsClickView;

  private View rlWithdrawalRecordClickView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // With only the activity given, lookups start from the decor view of its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws IllegalStateException with a message built
    // from the description string that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Views used only for clicks are not stored on the activity. This binding keeps them so that
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    // Each debouncing listener ignores further clicks until the main thread runs again, then calls
    // onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance_details, "method 'onViewClicked'");
    rlBalanceDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "method 'onViewClicked'");
    rlWithdrawalRecordClickView = view;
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
    WalletActivity target = this.target;
    // target is cleared on the next line, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBalance = null;

    // Clearing each listener removes the last reference from these views to the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
    rlBalanceDetailsClickView.setOnClickListener(null);
    rlBalanceDetailsClickView = null;
    rlWithdrawalRecordClickView.setOnClickListener(null);
    rlWithdrawalRecordClickView = null;
  }
}
