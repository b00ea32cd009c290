/*
 * Binds the four views of SpikeGoodsFragment by id from the given root view and clears them again
 * on unbind. Every lookup is required, so the constructor fails when an id is missing or has
 * another view type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class SpikeGoodsFragment_ViewBinding implements Unbinder {
  private SpikeGoodsFragment target;

  @UiThread
  public SpikeGoodsFragment_ViewBinding(SpikeGoodsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.rvList = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
