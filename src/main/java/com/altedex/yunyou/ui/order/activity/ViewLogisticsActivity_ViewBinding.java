/*
 * Connects the logistics activity's views to its fields and sends clicks on the back row and the
 * copy icon to its onViewClicked handler. The constructor looks up each view by id under a root
 * view. Utils.findRequiredViewAsType fails at once if a view is missing or has the wrong type, so
 * a field is never left null. unbind undoes this by clearing the fields and the two click
 * listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 描述:查看物流界面UI
 */
public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private ViewLogisticsActivity target;

  /**
   * Held so unbind can detach the listener it placed on the back view.
   */
  private View rlBackView;
  private View ivCopyView;

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLogisticsActivity_ViewBinding(final ViewLogisticsActivity target, View source) {
    this.target = target;

    // The description string names the target field, so a missing or mistyped view fails with a
    // message that points at that field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.logistics_list = Utils.findRequiredViewAsType(source, R.id.logistics_list, "field 'logistics_list'", RecyclerView.class);
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    
    View view;
    // Both views call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // first one, so a rapid double tap runs the handler once.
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
    // Copies the target to a local variable so the check and the clearing below work on the same
    // reference.
    ViewLogisticsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call reaches the exception above.
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.logistics_list = null;
    target.tvOddNumbers = null;
    target.tvWay = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.no_info_tv = null;
    target.rl_order = null;

    // Removing the listeners matters because each anonymous listener holds target. Without this,
    // the views would keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
