/*
 * Binds MyLevelActivity's view fields and click handler to views in its layout, and later undoes
 * that binding. The constructor looks up each required view by id under source, casts it to the
 * field's type and assigns it. It then wraps the back and right icons in
 * DebouncingOnClickListener, so rapid repeated taps reach onViewClicked only once. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  private View ivTitleBackView;

  private View ivRightView;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_data, "field 'ivData'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.llGx = Utils.findRequiredViewAsType(source, R.id.ll_gx, "field 'llGx'", LinearLayout.class);
    target.llHyd = Utils.findRequiredViewAsType(source, R.id.ll_hyd, "field 'llHyd'", LinearLayout.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The description string names the bound method in the error raised when the view is not
    // found.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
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
    MyLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvData = null;
    target.ivData = null;
    target.recyclerView = null;
    target.ll_level = null;
    target.llGx = null;
    target.llHyd = null;
    target.controller = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
