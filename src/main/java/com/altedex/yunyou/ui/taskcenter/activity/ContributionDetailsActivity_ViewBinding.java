/*
 * Binds the contribution detail activity's title text, list and refresh layout from a root view
 * and routes taps on the back row to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the target's view fields
 * and detaches the click listener; calling it a second time throws.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ContributionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private ContributionDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back row.
   */
  private View view2131297682;

  @UiThread
  public ContributionDetailsActivity_ViewBinding(ContributionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionDetailsActivity_ViewBinding(final ContributionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type, so the
    // layout must contain all of them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297682 = view;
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
    ContributionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;

    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
