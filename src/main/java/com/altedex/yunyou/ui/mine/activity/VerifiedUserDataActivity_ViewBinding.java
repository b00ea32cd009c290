/*
 * Binds the six text fields of the read-only verification screen and sends taps on the back row to
 * its onViewClicked handler. unbind() clears those fields and the listener once and rejects a
 * second call.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class VerifiedUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null marks the binding as cleared.
   */
  private VerifiedUserDataActivity target;

  /**
   * Kept only so unbind() can remove the listener, since the activity has no field for this view.
   */
  private View rlBackView;

  @UiThread
  public VerifiedUserDataActivity_ViewBinding(VerifiedUserDataActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedUserDataActivity_ViewBinding(final VerifiedUserDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the field description if the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_cardCode, "field 'tvCardCode'", TextView.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_aliName, "field 'tvAliName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // Shares ButterKnife's global debounce, so a second tap arriving before the posted reset is
    // dropped.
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
    VerifiedUserDataActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvCardType = null;
    target.tvCardCode = null;
    target.tvAliName = null;

    // Detaches the listener that captures the activity before releasing the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
