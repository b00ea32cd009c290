/*
 * Binds PropFinishOrderFragment's order list, empty view and refresh layout from the root view
 * passed in, and unbind sets those three fields back to null. There are no listeners to remove.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds PropFinishOrderFragment's order list, refresh layout and empty view.
 */
public class PropFinishOrderFragment_ViewBinding implements Unbinder {
  private PropFinishOrderFragment target;

  @UiThread
  public PropFinishOrderFragment_ViewBinding(final PropFinishOrderFragment target, View source) {
    this.target = target;

    // Each call throws if the id is missing from source or the view isn't of the expected class,
    // and it names the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropFinishOrderFragment target = this.target;
    // One unbind only: the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llEmpty = null;
    target.refreshLayout = null;
  }
}
