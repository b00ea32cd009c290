/*
 * Binds UseAdTypeDialog's rv_ad_type list and sends debounced close-icon clicks to onViewClick.
 * The icon view is kept only so that unbind can clear its listener. unbind nulls the list field as
 * well, and a second call throws because target is already null.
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

public class UseAdTypeDialog_ViewBinding implements Unbinder {
  private UseAdTypeDialog target;

  private View ivCancelView;

  @UiThread
  public UseAdTypeDialog_ViewBinding(UseAdTypeDialog target) {
    // The search root is the decor view, so call this only after the dialog's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAdTypeDialog_ViewBinding(final UseAdTypeDialog target, View source) {
    this.target = target;

    View view;
    target.rv_ad_type = Utils.findRequiredViewAsType(source, R.id.rv_ad_type, "field 'rv_ad_type'", RecyclerView.class);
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
    UseAdTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ad_type = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
