/*
 * Binds the four fields of the verification-edit screen and routes taps on the back icon and the
 * commit button to one onViewClicked handler. Both clickable views are kept privately so unbind()
 * can remove their listeners. unbind() clears them once and rejects a second call.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class VerifiedUserDataUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null marks the binding as cleared.
   */
  private VerifiedUserDataUpdateActivity target;

  /**
   * The activity holds no field for either clickable view, so these are the only references used
   * to clear their listeners.
   */
  private View ivTitleBackView;

  private View btnCommitView;

  @UiThread
  public VerifiedUserDataUpdateActivity_ViewBinding(VerifiedUserDataUpdateActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedUserDataUpdateActivity_ViewBinding(final VerifiedUserDataUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming its field if the id is missing or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_cardCode, "field 'tvCardCode'", TextView.class);
    // The type check here requires the layout's view to be a TextInputEditText, since the activity
    // reads editable text from it.
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_aliName, "field 'tvAliName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    // Debounced globally, so a second tap arriving before the posted reset is dropped, which also
    // blocks a double submit via btn_commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    VerifiedUserDataUpdateActivity target = this.target;
    // Rejects a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvCardCode = null;
    target.tvAliName = null;

    // Listeners capture the activity, so they are removed before the view references are dropped.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
