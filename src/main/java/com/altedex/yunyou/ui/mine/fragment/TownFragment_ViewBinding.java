/*
 * Wires TownFragment's rvList, indexView and tvShowTip to the views with matching ids under the
 * source view, and unbind later nulls them. TownFragment's initRecycler dereferences all three, so
 * it depends on this constructor having run first.
 */
package com.altedex.yunyou.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.IndexView;

public class TownFragment_ViewBinding implements Unbinder {
  private TownFragment target;

  @UiThread
  public TownFragment_ViewBinding(TownFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", IndexView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownFragment target = this.target;
    // A second unbind throws; clearing target drops the binding's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.indexView = null;
    target.tvShowTip = null;
  }
}
