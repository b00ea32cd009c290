/*
 * Binds PropMineFragment's title bar, list, refresh layout and three count labels from its root
 * view. Taps on five views go to the single onViewClicked method: the right text, back, and the
 * issue, sell and buy rows. onViewClicked therefore has to branch on the clicked view's id. unbind
 * nulls the nine fields, then detaches the five listeners through the views kept here.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds PropMineFragment's views and routes its five click targets to onViewClicked.
 */
public class PropMineFragment_ViewBinding implements Unbinder {
  private PropMineFragment target;

  /**
   * The back, issue, sell and buy rows have no field in the fragment, so these references are the
   * only way unbind can reach them.
   */
  private View rlBackView;

  private View rlIssueView;

  private View rlSellView;

  private View rlBuyView;

  private View txtRightView;

  @UiThread
  public PropMineFragment_ViewBinding(final PropMineFragment target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleview'", RecyclerView.class);
    // txt_right is both a field and a click target, so the view is cast into the field and also
    // kept as txtRightView.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
    target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    txtRightView = view;
    // Debounced: a second tap before the first is released is ignored, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // mine_issue, mine_sell and mine_buy only get fields; clicks are bound separately on rl_issue,
    // rl_sell and rl_buy.
    target.mine_issue = Utils.findRequiredViewAsType(source, R.id.mine_issue, "field 'mine_issue'", TextView.class);
    target.mine_sell = Utils.findRequiredViewAsType(source, R.id.mine_sell, "field 'mine_sell'", TextView.class);
    target.mine_buy = Utils.findRequiredViewAsType(source, R.id.mine_buy, "field 'mine_buy'", TextView.class);
    // Method-only binding: the description names just onViewClicked, since no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_issue, "method 'onViewClicked'");
    rlIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "method 'onViewClicked'");
    rlSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onViewClicked'");
    rlBuyView = view;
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
    PropMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws here.
    this.target = null;

    target.recycleview = null;
    target.txt_right = null;
    target.rl_right_icon = null;
    target.iv_right = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.mine_issue = null;
    target.mine_sell = null;
    target.mine_buy = null;

    // Detaching each listener releases the fragment captured by the anonymous handlers; the order
    // of these five pairs doesn't matter.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlIssueView.setOnClickListener(null);
    rlIssueView = null;
    rlSellView.setOnClickListener(null);
    rlSellView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
