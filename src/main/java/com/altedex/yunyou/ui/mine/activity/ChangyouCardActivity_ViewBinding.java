/*
 * Binds ChangyouCardActivity's header icon, title, refresh layout, list and empty view from a root
 * view. It forwards clicks on the back area and the right-hand icon area to onViewClicked. unbind
 * may run once; it nulls the activity's fields and detaches both listeners.
 */
package com.altedex.yunyou.ui.mine.activity;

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

public class ChangyouCardActivity_ViewBinding implements Unbinder {
  private ChangyouCardActivity target;

  /**
   * Click-only views with no activity field, held so unbind can clear their listeners.
   */
  private View rlBackClickView;

  private View rlRightIconClickView;

  @UiThread
  public ChangyouCardActivity_ViewBinding(ChangyouCardActivity target) {
    // Searches the window's decor view, so the activity must already have its layout set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangyouCardActivity_ViewBinding(final ChangyouCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks reach the handler through rl_right_icon, not through iv_right itself; for this id the
    // activity opens the instructions page.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "method 'onViewClicked'");
    rlRightIconClickView = view;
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
    ChangyouCardActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.include_empty = null;

    // Detaching the listeners lets the views drop the reference to the activity held by the
    // anonymous listeners.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlRightIconClickView.setOnClickListener(null);
    rlRightIconClickView = null;
  }
}
