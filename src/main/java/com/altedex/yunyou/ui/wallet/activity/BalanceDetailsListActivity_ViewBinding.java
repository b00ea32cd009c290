/*
 * Connects a BalanceDetailsListActivity to its layout. The constructor finds the title, the
 * balance list and the empty-state views and writes them into the activity's fields, then sends
 * clicks on the back row to the activity's onViewClicked. unbind reverses all of this and may run
 * only once per binding.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class BalanceDetailsListActivity_ViewBinding implements Unbinder {
  private BalanceDetailsListActivity target;

  private View rlBackClickView;

  @UiThread
  public BalanceDetailsListActivity_ViewBinding(BalanceDetailsListActivity target) {
    // With only the activity given, every lookup searches its whole window from the decor view
    // down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailsListActivity_ViewBinding(final BalanceDetailsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The back row is only a click source, so its view is kept in this binding rather than in an
    // activity field, which lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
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
    BalanceDetailsListActivity target = this.target;
    // this.target is cleared on the next line, so a second unbind reaches this check and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBalance = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
