/*
 * Binds the refresh layout, the title text and the list of TourInformationActivity by id. It also
 * routes taps on the back button to onViewClicked, which finishes the screen. Lookups fail at once
 * if a view is missing or of the wrong type. unbind nulls the fields and detaches the back
 * listener, and it may run only once.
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

public class TourInformationActivity_ViewBinding implements Unbinder {
  private TourInformationActivity target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View view7f090592;

  @UiThread
  public TourInformationActivity_ViewBinding(TourInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourInformationActivity_ViewBinding(final TourInformationActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
    // A debouncing listener ignores rapid repeat taps, so the screen is not finished twice.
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
    TourInformationActivity target = this.target;
    // A second unbind throws rather than touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvTitle = null;
    target.recyclerView = null;

    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
