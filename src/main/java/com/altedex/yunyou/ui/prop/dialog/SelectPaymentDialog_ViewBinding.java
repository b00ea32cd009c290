/*
 * Connects SelectPaymentDialog's @BindView fields and @OnClick methods to the views in its window,
 * and disconnects them again in unbind. The one-argument constructor searches the dialog's decor
 * view, so it can be used only after the content view has been set. Each lookup throws if the id
 * is missing or the view has the wrong type, and the error quotes the description string passed
 * with that lookup. Views that have click handlers are also kept here so that unbind can remove
 * their listeners.
 */
package com.altedex.yunyou.ui.prop.dialog;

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

import com.altedex.yunyou.R;

public class SelectPaymentDialog_ViewBinding implements Unbinder {
  private SelectPaymentDialog target;

  private View btnAddView;

  private View btnCancelView;

  private View btnSureView;

  private View ivCancelView;

  @UiThread
  public SelectPaymentDialog_ViewBinding(SelectPaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentDialog_ViewBinding(final SelectPaymentDialog target, View source) {
    this.target = target;

    View view;
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.llLayoutDialog = Utils.findRequiredViewAsType(source, R.id.ll_layout_dialog, "field 'llLayoutDialog'", LinearLayout.class);
    target.ivPaymentLogo = Utils.findRequiredViewAsType(source, R.id.iv_payment_logo, "field 'ivPaymentLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    // btn_add is stored in the dialog's field and also wired to onAdd, and it is kept in
    // btnAddView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    // btn_cancel and iv_cancel both pass the tapped view to onViewClick, which tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSure();
      }
    });
    // iv_cancel has a handler but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentDialog target = this.target;
    // The first call clears target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.llLayoutDialog = null;
    target.ivPaymentLogo = null;
    target.tvTitle = null;
    target.rvList = null;
    target.tvEmptyTip = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Removing the listeners as well as nulling the references stops the views from keeping the
    // dialog reachable through the anonymous listener classes.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
