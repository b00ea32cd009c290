/*
 * Connects RegisterCodeOneFragment's six view fields to views found by id under the source view,
 * and clears them again on unbind.
 */
package com.altedex.yunyou.ui.taskcenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class RegisterCodeOneFragment_ViewBinding implements Unbinder {
  private RegisterCodeOneFragment target;

  @UiThread
  public RegisterCodeOneFragment_ViewBinding(RegisterCodeOneFragment target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rlImageCode = Utils.findRequiredViewAsType(source, R.id.rl_image_code, "field 'rlImageCode'", RelativeLayout.class);
    target.rlDes = Utils.findRequiredViewAsType(source, R.id.rl_des, "field 'rlDes'", RelativeLayout.class);
    target.rlTxtCode = Utils.findRequiredViewAsType(source, R.id.rl_txt_code, "field 'rlTxtCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCodeOneFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once its view hierarchy is gone.
    target.ivCode = null;
    target.tvCode = null;
    target.rlBg = null;
    target.rlImageCode = null;
    target.rlDes = null;
    target.rlTxtCode = null;
  }
}
