/*
 * Connects AddOrEditBankAndAlipayMethodActivity to its layout. The constructor looks up each
 * annotated view by id, stores it in the activity's field, and routes clicks on the back,
 * delete-icon and confirm views to onViewClicked. The three clickable views are also kept here so
 * unbind can detach their listeners and clear every field it set. unbind works once, and a second
 * call throws.
 */
package com.altedex.yunyou.ui.paymentmethod.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class AddOrEditBankAndAlipayMethodActivity_ViewBinding implements Unbinder {
  private AddOrEditBankAndAlipayMethodActivity target;

  private View rlRightIconView;

  private View btnSureView;

  private View rlBackView;

  @UiThread
  public AddOrEditBankAndAlipayMethodActivity_ViewBinding(
      AddOrEditBankAndAlipayMethodActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditBankAndAlipayMethodActivity_ViewBinding(AddOrEditBankAndAlipayMethodActivity target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view has another type.
    // The quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    rlRightIconView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap normally
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_layout, "field 'llBankLayout'", LinearLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.llAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_layout, "field 'llAlipayLayout'", LinearLayout.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back has no field in the activity; it is looked up only to attach the click handler.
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
    AddOrEditBankAndAlipayMethodActivity target = this.target;
    // Fails fast on a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRightIcon = null;
    target.ivRight = null;
    target.llBankLayout = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.llAlipayLayout = null;
    target.etAlipayName = null;
    target.etAlipayAccount = null;
    target.btnSure = null;

    // Listeners are removed so the detached views no longer call back into the activity.
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
