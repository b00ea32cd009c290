/*
 * Binds SecKillCardActivity's title and RecyclerView to its fields, and routes taps on the title
 * back icon into its onViewClicked(View). unbind() removes that listener, nulls the fields and
 * throws if the binding was already cleared.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class SecKillCardActivity_ViewBinding implements Unbinder {
  private SecKillCardActivity target;

  private View ivTitleBackView;

  @UiThread
  public SecKillCardActivity_ViewBinding(SecKillCardActivity target) {
    // Searches the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillCardActivity_ViewBinding(final SecKillCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // Debounced: a tap that arrives too soon after the previous one is dropped.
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
    SecKillCardActivity target = this.target;
    // target is nulled before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
