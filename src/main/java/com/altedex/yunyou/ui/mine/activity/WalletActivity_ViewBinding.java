package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds the activity's view fields and click listeners, and unbind() undoes each of them.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View ivRightView;
  private View ivTitleBackView;
  private View btnTxView;
  private View tvTxDescView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks ids up from the decor view, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The view is kept so unbind() can detach its listener after the field is cleared.
    ivRightView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvAddIncome = Utils.findRequiredViewAsType(source, R.id.tv_addIncome, "field 'tvAddIncome'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayIncome, "field 'tvYesterdayIncome'", TextView.class);
    target.tvOccupyMoney = Utils.findRequiredViewAsType(source, R.id.tv_occupyMoney, "field 'tvOccupyMoney'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_rechargeMoney, "field 'tvRechargeMoney'", TextView.class);
    // This view has no field, only a listener, so only the local reference keeps it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txDesc, "method 'onViewClicked'");
    tvTxDescView = view;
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
    // A second unbind() fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvTotalMoney = null;
    target.tvAddIncome = null;
    target.tvYesterdayIncome = null;
    target.tvOccupyMoney = null;
    target.tvRechargeMoney = null;

    // Listeners are removed so the anonymous classes stop referencing the cleared target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
    tvTxDescView.setOnClickListener(null);
    tvTxDescView = null;
  }
}
