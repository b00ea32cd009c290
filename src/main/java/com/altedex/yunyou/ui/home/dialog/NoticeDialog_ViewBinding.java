/*
 * Wires NoticeDialog's image field and close button through ButterKnife. The constructor looks up
 * views in the dialog's decor view, assigns ivHotAdv and attaches a debouncing listener that calls
 * onViewClicked. unbind clears the field and listener, and calling it twice throws.
 */
package com.altedex.yunyou.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  /**
   * Holds the close button only for unbind, since the dialog has no field for it.
   */
  private View btnCloseView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    // Required, so a layout without iv_hot_adv throws here; no click handler is attached to it.
    target.ivHotAdv = Utils.findRequiredViewAsType(source, R.id.iv_hot_adv, "field 'ivHotAdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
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
    NoticeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotAdv = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
