/*
 * Binds tv_content, btn_cancel and btn_confirm into GoSetPayPasswordDialog's fields and sends taps
 * on both buttons to its onViewClick, where the view id picks the action. Each button is looked up
 * once and then used both as a typed field and as a click source. The same view is kept so unbind
 * can clear its listener. unbind nulls the fields and listeners and refuses a second call.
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

public class GoSetPayPasswordDialog_ViewBinding implements Unbinder {
  private GoSetPayPasswordDialog target;

  private View btnCancelClickView;

  private View btnConfirmClickView;

  @UiThread
  public GoSetPayPasswordDialog_ViewBinding(GoSetPayPasswordDialog target) {
    // The search starts from the decor view, which holds the content only after setContentView.
    // GoSetPayPasswordDialog calls ButterKnife.bind right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoSetPayPasswordDialog_ViewBinding(final GoSetPayPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The quoted text names both uses of this id, so a layout without btn_cancel fails here with a
    // message covering the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    // castView checks that the view already found is a Button and fails with the field name
    // otherwise, so one lookup serves both the field and the listener.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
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
    GoSetPayPasswordDialog target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at once instead of running on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
