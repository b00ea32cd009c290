/*
 * Binds DefaultFragment's list to its RecyclerView under the fragment's root view, and clears it
 * once on unbind.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Only the root-view constructor exists, because a fragment has no window of its own to take a
 * decor view from.
 */
public class DefaultFragment_ViewBinding implements Unbinder {
  private DefaultFragment target;

  @UiThread
  public DefaultFragment_ViewBinding(DefaultFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
