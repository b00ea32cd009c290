/*
 * Connects a LatestVersionDialog to its layout: tvContent and btnCancel are filled from views
 * under a root view, and the one-argument constructor uses the window's decor view as that root.
 * Cancel-button clicks are forwarded to onViewClick with the clicked view. unbind nulls the fields
 * and detaches the listener, and a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.versionupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class LatestVersionDialog_ViewBinding implements Unbinder {
  private LatestVersionDialog target;

  private View view7f0900e3;

  @UiThread
  public LatestVersionDialog_ViewBinding(LatestVersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestVersionDialog_ViewBinding(final LatestVersionDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A single lookup serves both the btnCancel field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Kept so that unbind can remove the listener.
    view7f0900e3 = view;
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
    LatestVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;

    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
