/*
 * Connects PoiActivity to its layout. It finds the title text and recycler view in the root view
 * and routes debounced clicks on the title back button to onViewClicked, which takes no view
 * argument. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PoiActivity_ViewBinding implements Unbinder {
  private PoiActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view7f09030d;

  @UiThread
  public PoiActivity_ViewBinding(PoiActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiActivity_ViewBinding(final PoiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiActivity target = this.target;
    // target is nulled below, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
