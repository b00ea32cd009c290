/*
 * Looks up AlipayMethodFragment's swipe-refresh layout and list inside a given source view, stores
 * them in the fragment's fields, and nulls them again in unbind.
 */
package com.altedex.yunyou.ui.paymentmethod.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class AlipayMethodFragment_ViewBinding implements Unbinder {
  private AlipayMethodFragment target;

  @UiThread
  public AlipayMethodFragment_ViewBinding(AlipayMethodFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here as soon as binding runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayMethodFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
