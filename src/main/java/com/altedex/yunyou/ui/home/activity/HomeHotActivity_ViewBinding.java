/*
 * Connects HomeHotActivity to its layout. It finds the recycler view and tab layout inside a root
 * view and stores them in the activity's fields. It also attaches a debounced click listener to
 * the back button that calls onViewClicked. unbind undoes all of this. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

public class HomeHotActivity_ViewBinding implements Unbinder {
  private HomeHotActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f090297;

  @UiThread
  public HomeHotActivity_ViewBinding(HomeHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHotActivity_ViewBinding(final HomeHotActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onViewClicked checks its id before finishing.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;

    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
