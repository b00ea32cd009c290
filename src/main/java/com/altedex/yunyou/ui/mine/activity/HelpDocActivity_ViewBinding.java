/*
 * Binds HelpDocActivity's title and RecyclerView from the window's decor view, and routes
 * debounced clicks on the back icon to onViewClicked. unbind clears the fields and the listener
 * and may run only once.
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

public class HelpDocActivity_ViewBinding implements Unbinder {
  private HelpDocActivity target;

  private View view2131297037;

  @UiThread
  public HelpDocActivity_ViewBinding(HelpDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocActivity_ViewBinding(final HelpDocActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back icon has no field on the activity, so only this binding keeps it, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDocActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view2131297037.setOnClickListener(null);
    view2131297037 = null;
  }
}
