/*
 * Binds MerchantDataBookActivity's views for ButterKnife: the constructor looks up each annotated
 * view under the root view, casts it and stores it in the activity's field. The back button, the
 * share button and the apply button get debouncing click listeners that forward to onViewClicked.
 * unbind reverses this by clearing the fields and detaching the listeners, and may be called only
 * once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MerchantDataBookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private MerchantDataBookActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even though the back
   * and share buttons have no field in the activity.
   */
  private View btnUserView;

  private View ivTitleBackView;

  private View btnShareView;

  @UiThread
  public MerchantDataBookActivity_ViewBinding(MerchantDataBookActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDataBookActivity_ViewBinding(final MerchantDataBookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given field description if the id is missing or the
    // view has the wrong type, so a layout mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editMerchantName = Utils.findRequiredViewAsType(source, R.id.edit_merchantName, "field 'editMerchantName'", TextView.class);
    target.recyclerViewBusinessLicense = Utils.findRequiredViewAsType(source, R.id.recyclerViewBusinessLicense, "field 'recyclerViewBusinessLicense'", RecyclerView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextView.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", TextView.class);
    target.editGoodsDesc = Utils.findRequiredViewAsType(source, R.id.edit_goodsDesc, "field 'editGoodsDesc'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.editAfterSaleDesc = Utils.findRequiredViewAsType(source, R.id.edit_afterSaleDesc, "field 'editAfterSaleDesc'", TextView.class);
    target.editAfterSalePhone = Utils.findRequiredViewAsType(source, R.id.edit_afterSalePhone, "field 'editAfterSalePhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_userProtocol, "field 'tvUserProtocol'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewUser, "field 'recyclerViewUser'", RecyclerView.class);
    // btn_user is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
    target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", Button.class);
    btnUserView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap sends a single applyStore
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    // The back and share buttons only need click handling, so they are looked up without a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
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
    MerchantDataBookActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once they are no longer
    // used.
    target.tvTitle = null;
    target.editMerchantName = null;
    target.recyclerViewBusinessLicense = null;
    target.editUserName = null;
    target.editUserPhone = null;
    target.editGoodsDesc = null;
    target.recyclerViewGoods = null;
    target.editAfterSaleDesc = null;
    target.editAfterSalePhone = null;
    target.tvCode = null;
    target.cb = null;
    target.tvUserProtocol = null;
    target.sign = null;
    target.recyclerViewUser = null;
    target.btnUser = null;
    target.llSchedule = null;

    // Removing the listeners stops the views from holding on to the activity through their
    // forwarding callbacks.
    btnUserView.setOnClickListener(null);
    btnUserView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
