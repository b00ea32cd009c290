/*
 * Connects MerchantDataActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and gives btn1, btn2 and the back arrow debounced click
 * listeners that all call onViewClicked. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind also nulls the activity's view fields, and a second call throws.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;

public class MerchantDataActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MerchantDataActivity target;

  private View btn1ClickView;

  private View btn2ClickView;

  private View ivTitleBackClickView;

  /**
   * The window's decor view is the search root, so the ids are found anywhere in the activity's
   * window.
   */
  @UiThread
  public MerchantDataActivity_ViewBinding(MerchantDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDataActivity_ViewBinding(final MerchantDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'tvInviteNum'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_inNum, "field 'tvInNum'", TextView.class);
    target.tvInviteNumRemainder = Utils.findRequiredViewAsType(source, R.id.tv_inviteNumRemainder, "field 'tvInviteNumRemainder'", TextView.class);
    target.llInviteNumRemainder = Utils.findRequiredViewAsType(source, R.id.ll_inviteNumRemainder, "field 'llInviteNumRemainder'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyData = Utils.findRequiredViewAsType(source, R.id.tv_companyData, "field 'tvCompanyData'", TextView.class);
    target.llCompanyData = Utils.findRequiredViewAsType(source, R.id.ll_companyData, "field 'llCompanyData'", LinearLayout.class);
    // findRequiredView and then castView, because the view is needed twice: as the field value and
    // as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1ClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back arrow has no field; only its view is kept, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackClickView = view;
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
    MerchantDataActivity target = this.target;
    // Nulling target first makes any later call throw here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInviteNum = null;
    target.tvInNum = null;
    target.tvInviteNumRemainder = null;
    target.llInviteNumRemainder = null;
    target.tvPrompt = null;
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvCompanyData = null;
    target.llCompanyData = null;
    target.btn1 = null;
    target.btn2 = null;
    target.recyclerView = null;
    target.controller = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;
  }
}
