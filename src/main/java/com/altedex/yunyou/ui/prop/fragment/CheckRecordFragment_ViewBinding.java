/*
 * Binds CheckRecordFragment's list and refresh layout from the fragment's root view, throwing if
 * either id is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds CheckRecordFragment's list and its pull-to-refresh layout.
 */
public class CheckRecordFragment_ViewBinding implements Unbinder {
  private CheckRecordFragment target;

  @UiThread
  public CheckRecordFragment_ViewBinding(final CheckRecordFragment target, View source) {
    this.target = target;

    // Both lookups search the view passed in, so it must be the fragment's inflated root.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
