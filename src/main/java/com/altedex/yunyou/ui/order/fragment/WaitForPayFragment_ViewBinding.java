/*
 * Binds a WaitForPayFragment to three views in its layout by id: the list, the swipe refresh
 * layout and the empty-state layout. The fragment stays held until unbind, which clears its
 * fields.
 */
package com.altedex.yunyou.ui.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class WaitForPayFragment_ViewBinding implements Unbinder {
  private WaitForPayFragment target;

  @UiThread
  public WaitForPayFragment_ViewBinding(WaitForPayFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is not found or the view cannot be
    // cast to the given class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer refers to views that are gone.
    target.rvList = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
