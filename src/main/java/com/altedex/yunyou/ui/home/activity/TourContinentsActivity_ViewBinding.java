/*
 * Binds the activity's five view fields to their layout views and routes clicks on the back button
 * to onViewClicked; unbind reverses this. The one-argument constructor searches from the window's
 * decor view. Each findRequired call fails when a view is missing or of the wrong type, naming the
 * field in the message. unbind clears target first, so a second call throws IllegalStateException;
 * it then nulls each field and detaches the click listener, which is why the activity checks its
 * views for null.
 */
package com.altedex.yunyou.ui.home.activity;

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
import com.youth.banner.Banner;

public class TourContinentsActivity_ViewBinding implements Unbinder {
  private TourContinentsActivity target;

  /**
   * Kept so unbind can remove the listener set on the back button.
   */
  private View view2131297682;

  @UiThread
  public TourContinentsActivity_ViewBinding(TourContinentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourContinentsActivity_ViewBinding(final TourContinentsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.todayVideoRecycler = Utils.findRequiredViewAsType(source, R.id.todayVideoRecycler, "field 'todayVideoRecycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297682 = view;
    // DebouncingOnClickListener drops a click that follows too soon after an earlier one.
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
    TourContinentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.todayVideoRecycler = null;
    target.tv_title = null;
    target.banner = null;

    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
