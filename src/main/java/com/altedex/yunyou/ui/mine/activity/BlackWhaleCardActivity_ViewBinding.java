/*
 * Binds BlackWhaleCardActivity's title, list, refresh layout, empty view and help icon by id. Taps
 * on the help icon and on the back area go to its onViewClicked, which tells them apart by view
 * id. unbind detaches both listeners and nulls the bound fields, and it may be called only once.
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

public class BlackWhaleCardActivity_ViewBinding implements Unbinder {
  private BlackWhaleCardActivity target;

  private View ivRightView;

  private View rlBackView;

  @UiThread
  public BlackWhaleCardActivity_ViewBinding(BlackWhaleCardActivity target) {
    // Searches the activity's decor view, so every id must be present in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackWhaleCardActivity_ViewBinding(final BlackWhaleCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if iv_right is absent, so the
    // failure shows at bind time.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debouncing drops a rapid repeat tap, so the help page is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
    // The back area has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    BlackWhaleCardActivity target = this.target;
    // A second unbind fails here instead of on the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.include_empty = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
