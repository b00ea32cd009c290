/*
 * Binds UseAdLocationDialog's rv_ad list and sends debounced clicks on the close icon to
 * onViewClick. The icon has no field, so its view is kept here only so that unbind can remove its
 * listener. unbind also nulls rv_ad and throws once the bindings have already been cleared.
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

public class UseAdLocationDialog_ViewBinding implements Unbinder {
  private UseAdLocationDialog target;

  private View ivCancelView;

  @UiThread
  public UseAdLocationDialog_ViewBinding(UseAdLocationDialog target) {
    // The decor view is the search root, so this constructor requires the dialog's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAdLocationDialog_ViewBinding(final UseAdLocationDialog target, View source) {
    this.target = target;

    View view;
    target.rv_ad = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rv_ad'", RecyclerView.class);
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
    UseAdLocationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ad = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
