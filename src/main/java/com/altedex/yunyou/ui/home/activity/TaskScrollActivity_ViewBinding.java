/*
 * Connects TaskScrollActivity's annotated view fields and back-button handler to views from a
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument form searches any given root. Each lookup is required, so a missing
 * id or a wrong view type fails during binding instead of leaving a null field.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

public class TaskScrollActivity_ViewBinding implements Unbinder {
  private TaskScrollActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View ivTitleBackView;

  @UiThread
  public TaskScrollActivity_ViewBinding(TaskScrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskScrollActivity_ViewBinding(final TaskScrollActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_activityNum, "field 'tvActivityNum'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has settled, so
    // rapid taps do not call onViewClicked twice.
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
    TaskScrollActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.tvTitle = null;
    target.tabLayout = null;
    target.tvActivityNum = null;
    target.tvGold = null;
    target.recyclerView = null;
    target.controller = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
