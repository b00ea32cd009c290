/*
 * Connects RegisterCodeTwoFragment's eight view fields to views found by id under the source view,
 * and clears them on unbind.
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

public class RegisterCodeTwoFragment_ViewBinding implements Unbinder {
  private RegisterCodeTwoFragment target;

  @UiThread
  public RegisterCodeTwoFragment_ViewBinding(RegisterCodeTwoFragment target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rlImageCode = Utils.findRequiredViewAsType(source, R.id.rl_image_code, "field 'rlImageCode'", RelativeLayout.class);
    // The rlTxtCode field is bound to this layout's rl_text_code id.
    target.rlTxtCode = Utils.findRequiredViewAsType(source, R.id.rl_text_code, "field 'rlTxtCode'", RelativeLayout.class);
    target.rlDes = Utils.findRequiredViewAsType(source, R.id.rl_des, "field 'rlDes'", RelativeLayout.class);
    target.ivNoCode = Utils.findRequiredViewAsType(source, R.id.iv_no_code, "field 'ivNoCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCodeTwoFragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the fragment holds no views after its view is destroyed.
    target.ivCode = null;
    target.tvCode = null;
    target.tvCardNum = null;
    target.rlBg = null;
    target.rlImageCode = null;
    target.rlTxtCode = null;
    target.rlDes = null;
    target.ivNoCode = null;
  }
}
