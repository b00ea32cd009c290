/*
 * Binds MerchantSettleInActivity's views for ButterKnife. The constructor looks up each bound view
 * in source, stores it in the activity's fields, and attaches click listeners that forward to
 * onViewClicked. unbind reverses both. Views used only as click targets are kept in private fields
 * so that unbind can detach their listeners.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.venusic.handwrite.view.HandWriteView;
import com.altedex.yunyou.R;

public class MerchantSettleInActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the binding is already released.
   */
  private MerchantSettleInActivity target;

  private View tvUserProtocolView;

  private View btnCommitView;

  private View ivTitleBackView;

  private View btnClearSignView;

  private View btnConfigSignView;

  @UiThread
  public MerchantSettleInActivity_ViewBinding(MerchantSettleInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSettleInActivity_ViewBinding(final MerchantSettleInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editMerchantName = Utils.findRequiredViewAsType(source, R.id.edit_merchantName, "field 'editMerchantName'", TextInputEditText.class);
    target.recyclerViewBusinessLicense = Utils.findRequiredViewAsType(source, R.id.recyclerViewBusinessLicense, "field 'recyclerViewBusinessLicense'", RecyclerView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextInputEditText.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", TextInputEditText.class);
    target.editGoodsDesc = Utils.findRequiredViewAsType(source, R.id.edit_goodsDesc, "field 'editGoodsDesc'", TextInputEditText.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.editAfterSaleDesc = Utils.findRequiredViewAsType(source, R.id.edit_afterSaleDesc, "field 'editAfterSaleDesc'", TextInputEditText.class);
    target.editAfterSalePhone = Utils.findRequiredViewAsType(source, R.id.edit_afterSalePhone, "field 'editAfterSalePhone'", TextInputEditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // A view that is both a field and a click target is fetched once and then cast, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "field 'tvUserProtocol' and method 'onViewClicked'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_userProtocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", HandWriteView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, clear and confirm are bound only for clicks, so only their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clearSign, "method 'onViewClicked'");
    btnClearSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_configSign, "method 'onViewClicked'");
    btnConfigSignView = view;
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
    MerchantSettleInActivity target = this.target;
    // A second unbind throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.tvTitle = null;
    target.editMerchantName = null;
    target.recyclerViewBusinessLicense = null;
    target.editUserName = null;
    target.editUserPhone = null;
    target.editGoodsDesc = null;
    target.recyclerViewGoods = null;
    target.editAfterSaleDesc = null;
    target.editAfterSalePhone = null;
    target.tv_code = null;
    target.cb = null;
    target.tvUserProtocol = null;
    target.sign = null;
    target.btnCommit = null;

    // The listeners are removed as well, because each one references the activity through target.
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnClearSignView.setOnClickListener(null);
    btnClearSignView = null;
    btnConfigSignView.setOnClickListener(null);
    btnConfigSignView = null;
  }
}
