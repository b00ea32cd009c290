/*
 * Connects ShareUsernameActivity to its layout. It fills the activity's view fields from the given
 * root and sends clicks on tv_right and iv_title_back to onViewClicked. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may be called only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ShareUsernameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value marks the bindings as cleared.
   */
  private ShareUsernameActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09030d;

  private View view7f090838;

  @UiThread
  public ShareUsernameActivity_ViewBinding(ShareUsernameActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUsernameActivity_ViewBinding(final ShareUsernameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_right is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090838 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on the toggle runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_em = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'll_em'", LinearLayout.class);
    target.btn_create = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btn_create'", Button.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUsernameActivity target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.ll_em = null;
    target.btn_create = null;
    target.tv = null;

    view7f090838.setOnClickListener(null);
    view7f090838 = null;
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
