/*
 * Binds CardVoucherUsageRecordActivity's title, record list and empty-state views by id. It wires
 * the back area to the no-argument onViewClicked, which is why the listener ignores the clicked
 * view. unbind nulls those fields, detaches the listener and throws if it is called a second time.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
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

public class CardVoucherUsageRecordActivity_ViewBinding implements Unbinder {
  private CardVoucherUsageRecordActivity target;

  private View rlBackView;

  @UiThread
  public CardVoucherUsageRecordActivity_ViewBinding(CardVoucherUsageRecordActivity target) {
    // The activity's decor view is the search root, so every id must be in its inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVoucherUsageRecordActivity_ViewBinding(final CardVoucherUsageRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.cardVoucher = Utils.findRequiredViewAsType(source, R.id.cardVoucher, "field 'cardVoucher'", RecyclerView.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Throws IllegalStateException naming onViewClicked if rl_back is missing; the view is kept
    // only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    CardVoucherUsageRecordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cardVoucher = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listener stops the view from keeping a listener that references the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
