/*
 * Binds CommodityClassifyListActivity's title bar, title text, refresh layout and list fields to
 * views in its layout. Clicks on the back area go to the activity's onViewClicked with the clicked
 * view. unbind clears the fields, removes that listener, and may run only once.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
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

public class CommodityClassifyListActivity_ViewBinding implements Unbinder {
  private CommodityClassifyListActivity target;

  /**
   * The back area has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View backClickView;

  @UiThread
  public CommodityClassifyListActivity_ViewBinding(CommodityClassifyListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassifyListActivity_ViewBinding(final CommodityClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of another type, naming the field from the quoted text.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backClickView = view;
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
    CommodityClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call hits the check above.
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
