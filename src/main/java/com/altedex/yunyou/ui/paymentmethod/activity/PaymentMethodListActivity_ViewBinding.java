/*
 * Binds PaymentMethodListActivity's title, back icon, tab strip, pager, popup anchor and add
 * button from the layout by id. Clicks on the add button and the back area go to onViewClicked.
 * The add and back views are kept so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.altedex.yunyou.ui.paymentmethod.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.altedex.yunyou.R;

public class PaymentMethodListActivity_ViewBinding implements Unbinder {
  private PaymentMethodListActivity target;

  private View btnAddView;

  private View rlBackView;

  @UiThread
  public PaymentMethodListActivity_ViewBinding(PaymentMethodListActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodListActivity_ViewBinding(PaymentMethodListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // view is stored as a plain View with no cast, since the activity uses it only as the popup
    // anchor.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    PaymentMethodListActivity target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.view = null;
    target.btnAdd = null;

    // Listeners are removed so the views no longer call back into the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
