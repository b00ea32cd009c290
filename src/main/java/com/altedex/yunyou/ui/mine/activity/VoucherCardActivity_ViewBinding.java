/*
 * Binds VoucherCardActivity's annotated views and its two click targets, and undoes that binding
 * in unbind. The constructor resolves five required views by id into the activity's fields. It
 * then finds the back and right-icon containers, sends their debounced clicks to onViewClicked,
 * and keeps both views so unbind can detach the listeners. unbind nulls the fields and listeners
 * once, and calling it again throws.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class VoucherCardActivity_ViewBinding implements Unbinder {
  private VoucherCardActivity target;

  private View rlBackView;

  private View rlRightIconView;

  @UiThread
  public VoucherCardActivity_ViewBinding(VoucherCardActivity target) {
    // Searches the whole decor view, so the layout must be inflated before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherCardActivity_ViewBinding(final VoucherCardActivity target, View source) {
    this.target = target;

    View view;
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
    // The back and right-icon containers are click targets with no activity field, so their
    // references are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener filters out repeated clicks that arrive together, so a burst of taps
    // yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "method 'onViewClicked'");
    rlRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCardActivity target = this.target;
    // The target field also serves as the guard: null means the bindings have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.include_empty = null;

    // The listeners are detached after the fields are nulled. Both held views must still be set
    // here, which the guard above ensures.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
  }
}
