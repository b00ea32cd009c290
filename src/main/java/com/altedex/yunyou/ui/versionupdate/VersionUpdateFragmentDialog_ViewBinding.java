/*
 * Connects a VersionUpdateFragmentDialog to views under the root it is given. The version text,
 * progress bar, both layouts and both buttons are filled in, and clicks on quit and update are
 * forwarded with the clicked view to onViewClick. There is only the two-argument constructor, so
 * the caller supplies the root, which for the fragment is its inflated layout. unbind clears every
 * field and both listeners, and it throws if called again.
 */
package com.altedex.yunyou.ui.versionupdate;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class VersionUpdateFragmentDialog_ViewBinding implements Unbinder {
  private VersionUpdateFragmentDialog target;

  /**
   * Quit button, kept so that unbind can detach its listener.
   */
  private View view7f090105;

  /**
   * Update button, kept for the same reason.
   */
  private View view7f090119;

  @UiThread
  public VersionUpdateFragmentDialog_ViewBinding(final VersionUpdateFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Each button is looked up once, and that view both fills the field and receives the listener;
    // onViewClick tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClick'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.progressBar = null;
    target.btnQuit = null;
    target.btnUpdate = null;
    target.rlDownload = null;
    target.rlTip = null;

    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
