/*
 * Binds OfficialShopDetailsActivity's four display views and its back button by id under a root
 * view. The required lookups fail at once on a missing or mistyped view. The back button's
 * listener is debounced and calls onViewClicked without passing the view along. unbind nulls the
 * fields, detaches that listener and throws if called twice.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.altedex.yunyou.R;

public class OfficialShopDetailsActivity_ViewBinding implements Unbinder {
  private OfficialShopDetailsActivity target;

  private View view7f09030d;

  @UiThread
  public OfficialShopDetailsActivity_ViewBinding(OfficialShopDetailsActivity target) {
    // Uses the window decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialShopDetailsActivity_ViewBinding(final OfficialShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.openingBrief = Utils.findRequiredViewAsType(source, R.id.openingBrief, "field 'openingBrief'", TextView.class);
    target.openingTime = Utils.findRequiredViewAsType(source, R.id.openingTime, "field 'openingTime'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialShopDetailsActivity target = this.target;
    // Nulling target before clearing makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.openingBrief = null;
    target.openingTime = null;
    target.shopLogo = null;

    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
