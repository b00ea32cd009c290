/*
 * Connects MyVolumeFragment's three view fields to views found by id in the given root, and clears
 * them again on unbind.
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

public class MyVolumeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null after unbind, which is how a repeated unbind is detected.
   */
  private MyVolumeFragment target;

  @UiThread
  public MyVolumeFragment_ViewBinding(MyVolumeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RecyclerView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVolumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings cannot be undone twice.
    this.target = null;

    target.refreshLayout = null;
    target.cardList = null;
    target.include_empty = null;
  }
}
