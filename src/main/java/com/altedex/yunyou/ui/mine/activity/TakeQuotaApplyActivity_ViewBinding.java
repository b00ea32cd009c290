/*
 * Connects the activity's views and click targets for ButterKnife, and clears them again on
 * unbind. The constructor looks up each required view, casts it into the activity's fields, and
 * routes the back, submit and upload clicks to onViewClicked. It keeps the clickable views so
 * unbind can detach their listeners.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class TakeQuotaApplyActivity_ViewBinding implements Unbinder {
  private TakeQuotaApplyActivity target;

  private View btnUploadView;

  private View rlBackView;

  private View btnSubmitView;

  @UiThread
  public TakeQuotaApplyActivity_ViewBinding(TakeQuotaApplyActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeQuotaApplyActivity_ViewBinding(final TakeQuotaApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted description
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which guards
    // against double submits and double uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    TakeQuotaApplyActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgreement = null;
    target.checkBox = null;
    target.ivIdCard = null;
    target.tvTip = null;
    target.btnUpload = null;

    // Detaching the listeners drops the last references from these views to the activity.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
