/*
 * Binds StarTeacherListActivity's five view fields and sends clicks on rl_right_icon and rl_back
 * to its onViewClicked, undoing both on unbind. Every lookup is required, so a layout that lacks
 * any of these ids makes construction throw. viewSource and viewSource1 keep the two click views
 * for unbind.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ImageView;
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

public class StarTeacherListActivity_ViewBinding implements Unbinder {
  private StarTeacherListActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public StarTeacherListActivity_ViewBinding(StarTeacherListActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarTeacherListActivity_ViewBinding(final StarTeacherListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // rl_right_icon is both a field and a click source, so it is found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    viewSource = view;
    // Debouncing ignores repeat clicks until the current one is dispatched, so a quick double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // rl_back has no field, so viewSource1 is its only reference here.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewSource1 = view;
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
    StarTeacherListActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's result handler relies on its refreshLayout null check to
    // survive a late response.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.rlRightIcon = null;
    target.iv_right = null;

    // Detaching the listeners drops their references to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
