/*
 * Wires GiveCardDialog's views to its layout and its two buttons to its onViewClick, and undoes
 * that wiring in unbind. The constructor looks up tv_title, et_phone and tv_user_name by id and
 * stores them in the dialog's fields. It then puts a debouncing listener on btn_cancel and
 * btn_confirm that passes the tapped view on. It keeps both button views so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class GiveCardDialog_ViewBinding implements Unbinder {
  private GiveCardDialog target;

  private View btnCancelClickView;

  private View btnConfirmClickView;

  @UiThread
  public GiveCardDialog_ViewBinding(GiveCardDialog target) {
    // The lookup starts from the dialog's decor view, so the content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveCardDialog_ViewBinding(final GiveCardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    btnCancelClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveCardDialog target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.tvUserName = null;

    // Detaching the listeners stops later taps from calling into a dialog whose view fields are
    // now null.
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
