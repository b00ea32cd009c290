/*
 * Finds the address form's views under one root, stores them in fields of a
 * NewReceiveAddressActivity, and sends taps on the area field, the save button and the back area
 * to its onViewClicked, which tells them apart by view id. The three clickable views are also
 * remembered here, so that unbind can remove their listeners after clearing every bound field.
 * unbind may run only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class NewReceiveAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks the binding as already cleared.
   */
  private NewReceiveAddressActivity target;

  private View tvAreaView;

  private View btnSaveAndUseView;

  private View rlBackView;

  @UiThread
  public NewReceiveAddressActivity_ViewBinding(NewReceiveAddressActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReceiveAddressActivity_ViewBinding(final NewReceiveAddressActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is missing or has another type. A
    // layout change that drops an id therefore fails here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rlRightTxt = Utils.findRequiredViewAsType(source, R.id.rl_right_txt, "field 'rlRightTxt'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // tvArea is both a field and a click source, so its view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // Debouncing lets a burst of rapid taps open only one area dialog or send only one save
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.stSettingAddress = Utils.findRequiredViewAsType(source, R.id.st_setting_address, "field 'stSettingAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_save_and_use, "field 'btnSaveAndUse' and method 'onViewClicked'");
    target.btnSaveAndUse = Utils.castView(view, R.id.btn_save_and_use, "field 'btnSaveAndUse'", Button.class);
    btnSaveAndUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area only receives clicks and has no activity field.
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
    NewReceiveAddressActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlRightTxt = null;
    target.tvTitleRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etDetailAddress = null;
    target.stSettingAddress = null;
    target.btnSaveAndUse = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing at the
    // activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSaveAndUseView.setOnClickListener(null);
    btnSaveAndUseView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
