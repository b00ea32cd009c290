/*
 * Binds an ExchangeCenterListActivity to its views. It fills the title, divider and list fields by
 * id and routes back-area clicks to onViewClicked. unbind nulls those fields, removes the click
 * listener, and throws if called a second time.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ExchangeCenterListActivity_ViewBinding implements Unbinder {
  private ExchangeCenterListActivity target;

  private View viewRlBack;

  @UiThread
  public ExchangeCenterListActivity_ViewBinding(ExchangeCenterListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCenterListActivity_ViewBinding(final ExchangeCenterListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // Fails, quoting the field name, if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    ExchangeCenterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;
    target.rvList = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
