/*
 * Binds CommodityClassActivity's title, list, state controller and tab layout fields to views in
 * its layout. It wires the title back icon to the activity's no-argument onViewClicked. unbind
 * clears those fields, detaches the listener, and may run only once.
 */
package com.altedex.yunyou.ui.mall.activity;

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

public class CommodityClassActivity_ViewBinding implements Unbinder {
  private CommodityClassActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View backClickView;

  @UiThread
  public CommodityClassActivity_ViewBinding(CommodityClassActivity target) {
    // Binds against the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassActivity_ViewBinding(final CommodityClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text labels the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityClassActivity target = this.target;
    // A second call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.controller = null;
    target.tabLayout = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
