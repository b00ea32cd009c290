/*
 * Binds tv_title, tv_content and btn_confirm into RebateExamineDialog's fields and sends taps on
 * btn_confirm and btn_back to its onViewClick. The confirm button is looked up once and used both
 * as a field and as a click source. The back button is kept only as a click source. unbind nulls
 * the three fields, detaches both listeners and throws on a second call.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class RebateExamineDialog_ViewBinding implements Unbinder {
  private RebateExamineDialog target;

  private View btnConfirmClickView;

  private View btnBackClickView;

  @UiThread
  public RebateExamineDialog_ViewBinding(RebateExamineDialog target) {
    // The search root is the decor view, so this works only after the dialog has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateExamineDialog_ViewBinding(final RebateExamineDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A missing btn_confirm fails here with a message that names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    // castView fails if the view found is not a Button, so onCreate can set its text without a
    // cast.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // btn_back has no field because the dialog only needs its taps.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackClickView = view;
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
    RebateExamineDialog target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnConfirm = null;

    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
