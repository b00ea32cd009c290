/*
 * Connects UpdateTransactionPwdActivity to its layout. The constructor finds six views by id and
 * stores them in the activity's fields, then gives four clickable views listeners that all forward
 * to onViewClicked. unbind undoes both steps and may run only once for each binding.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class UpdateTransactionPwdActivity_ViewBinding implements Unbinder {
  private UpdateTransactionPwdActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners later.
   */
  private View rlBackView;

  private View btnCommitView;

  private View rlPwdView;

  private View rlPwdAgainView;

  @UiThread
  public UpdateTransactionPwdActivity_ViewBinding(UpdateTransactionPwdActivity target) {
    // When only the activity is given, the window's decor view is the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTransactionPwdActivity_ViewBinding(final UpdateTransactionPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or has the wrong type, so a
    // layout edit that drops one of these views fails at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_oldPwd, "field 'editOldPwd'", TextInputEditText.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", TextInputEditText.class);
    target.editConfigPwd = Utils.findRequiredViewAsType(source, R.id.edit_configPwd, "field 'editConfigPwd'", TextInputEditText.class);
    target.pwdIv = Utils.findRequiredViewAsType(source, R.id.pwd_iv, "field 'pwdIv'", ImageView.class);
    target.pwd_iv = Utils.findRequiredViewAsType(source, R.id.verify_pwd_iv, "field 'pwd_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_again, "method 'onViewClicked'");
    rlPwdAgainView = view;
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
    UpdateTransactionPwdActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields and then the listeners, which hold target, means neither
    // side keeps the other alive after unbinding.
    target.tvTitle = null;
    target.editOldPwd = null;
    target.editPassWord = null;
    target.editConfigPwd = null;
    target.pwdIv = null;
    target.pwd_iv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlPwdAgainView.setOnClickListener(null);
    rlPwdAgainView = null;
  }
}
