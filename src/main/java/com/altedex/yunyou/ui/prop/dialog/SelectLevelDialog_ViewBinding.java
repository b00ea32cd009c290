/*
 * Binds the dialog's rv_ad RecyclerView and its iv_cancel view with ButterKnife helpers, sending
 * debounced cancel clicks to onViewClick; unbind undoes this by clearing the field, detaching the
 * listener and dropping the held view.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class SelectLevelDialog_ViewBinding implements Unbinder {
  private SelectLevelDialog target;

  private View view7f090693;

  @UiThread
  public SelectLevelDialog_ViewBinding(SelectLevelDialog target) {
    // Searches from the window's decor view, so both ids must be found in the dialog's content or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLevelDialog_ViewBinding(final SelectLevelDialog target, View source) {
    this.target = target;

    View view;
    target.rv_ad = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rv_ad'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    view7f090693 = view;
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
    SelectLevelDialog target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ad = null;

    view7f090693.setOnClickListener(null);
    view7f090693 = null;
  }
}
