/*
 * Fills UpdateLoginPwdActivity's title and three password inputs from a root view and sends clicks
 * on the back arrow and the commit button to onViewClicked. Both clickable views are also kept in
 * fields so unbind can remove their listeners, and unbind throws if it is called a second time.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class UpdateLoginPwdActivity_ViewBinding implements Unbinder {
  private UpdateLoginPwdActivity target;

  private View ivTitleBackView;

  private View btnCommitView;

  @UiThread
  public UpdateLoginPwdActivity_ViewBinding(UpdateLoginPwdActivity target) {
    // The decor view is the root for every lookup, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPwdActivity_ViewBinding(final UpdateLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each input must be a TextInputEditText; any other type under that id makes the cast inside
    // the lookup throw.
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_oldPwd, "field 'editOldPwd'", TextInputEditText.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", TextInputEditText.class);
    target.editConfigPwd = Utils.findRequiredViewAsType(source, R.id.edit_configPwd, "field 'editConfigPwd'", TextInputEditText.class);
    // The back arrow and the commit button have no fields in the activity and are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The debouncing listener drops a second tap that comes before its shared flag resets, so a
    // fast double tap on commit reaches onViewClicked once.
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
    UpdateLoginPwdActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editOldPwd = null;
    target.editPassWord = null;
    target.editConfigPwd = null;

    // Clearing the listeners keeps the views from holding the activity after unbind.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
