/*
 * Binds UserSettingActivity to its layout: two text fields are filled from their ids and eight
 * views get debounced listeners that all call onViewClicked, which has to branch on the clicked
 * view's id. None of the eight clickable views is stored in the activity; this binding alone keeps
 * them, in the ...ClickView fields, so unbind can detach their listeners and then forget them.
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

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while null, a further unbind throws.
   */
  private UserSettingActivity target;

  private View rlBackClickView;

  private View btnQuitClickView;

  private View rlPrivateClickView;

  private View rlDisclaimerClickView;

  private View rlAboutClickView;

  private View checkLayoutClickView;

  private View rlClearClickView;

  private View rlUserClickView;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // Both text views are required: an absent id or a view that is not a TextView throws here,
    // before any listener is attached.
    target.tv_title_common = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title_common'", TextView.class);
    target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tv_versionCode'", TextView.class);
    // Click-only binding: the view is looked up, remembered for unbind, and given a listener that
    // forwards the tapped view itself, so the activity sees which row was hit.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    // Debouncing drops taps that land before the main thread has re-enabled clicks after the last
    // one, so a quick double tap on quit or clear runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    btnQuitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onViewClicked'");
    rlPrivateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disclaimer, "method 'onViewClicked'");
    rlDisclaimerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'onViewClicked'");
    checkLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    rlUserClickView = view;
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
    UserSettingActivity target = this.target;
    // Teardown runs once; a repeat call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_common = null;
    target.tv_versionCode = null;

    // Only the listeners need detaching for these eight, since the activity holds no reference to
    // them.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    btnQuitClickView.setOnClickListener(null);
    btnQuitClickView = null;
    rlPrivateClickView.setOnClickListener(null);
    rlPrivateClickView = null;
    rlDisclaimerClickView.setOnClickListener(null);
    rlDisclaimerClickView = null;
    rlAboutClickView.setOnClickListener(null);
    rlAboutClickView = null;
    checkLayoutClickView.setOnClickListener(null);
    checkLayoutClickView = null;
    rlClearClickView.setOnClickListener(null);
    rlClearClickView = null;
    rlUserClickView.setOnClickListener(null);
    rlUserClickView = null;
  }
}
