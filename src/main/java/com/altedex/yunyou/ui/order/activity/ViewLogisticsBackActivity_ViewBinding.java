/*
 * Connects the views of the back-navigation logistics activity to its fields and routes clicks on
 * the back row and the copy icon to its onViewClicked. The constructor requires every listed id to
 * exist with the expected type under the root view. unbind clears those fields and both listeners,
 * and it may be called once; a repeat throws IllegalStateException.
 */
package com.altedex.yunyou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 描述:查看物流界面UI
 */
public class ViewLogisticsBackActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private ViewLogisticsBackActivity target;

  private View rlBackView;
  private View ivCopyView;

  @UiThread
  public ViewLogisticsBackActivity_ViewBinding(ViewLogisticsBackActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLogisticsBackActivity_ViewBinding(final ViewLogisticsBackActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming its field if the view is absent or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);

    View view;
    // Both views call the same handler, which branches on view id. The debouncing listener lets a
    // rapid double tap through only once.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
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
    ViewLogisticsBackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a second unbind is rejected by the check above.
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvOddNumbers = null;
    target.tvWay = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which hold target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
