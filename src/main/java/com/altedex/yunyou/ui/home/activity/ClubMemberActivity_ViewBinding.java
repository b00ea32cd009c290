/*
 * Binds ClubMemberActivity's title, search box, list and state controller by id, and sends taps on
 * the back icon through a debouncing listener to onViewClicked. unbind nulls those fields,
 * detaches the listener, and rejects a second call.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;

public class ClubMemberActivity_ViewBinding implements Unbinder {
  private ClubMemberActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View ivTitleBackView;

  @UiThread
  public ClubMemberActivity_ViewBinding(ClubMemberActivity target) {
    // Lookups start from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubMemberActivity_ViewBinding(final ClubMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    ClubMemberActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.controller = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
