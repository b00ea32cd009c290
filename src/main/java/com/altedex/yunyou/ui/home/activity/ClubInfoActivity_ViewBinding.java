/*
 * Binds ClubInfoActivity's views and clicks in the ButterKnife style. The constructor looks up
 * each view by id and writes it into the activity's fields. It gives four views debouncing
 * listeners that all forward to onViewClicked, which then switches on the view id. unbind reverses
 * this: it nulls the fields and detaches the listeners, using the view references it kept.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ClubInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ClubInfoActivity target;

  /**
   * The four *View fields exist only so unbind can remove their listeners.
   */
  private View btnOptionsView;

  private View tvRightView;

  private View ivTitleBackView;

  private View rlClubMemberView;

  @UiThread
  public ClubInfoActivity_ViewBinding(ClubInfoActivity target) {
    // Uses the decor view as the lookup root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubInfoActivity_ViewBinding(final ClubInfoActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an error when the id is missing or has the wrong type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClubPic = Utils.findRequiredViewAsType(source, R.id.iv_clubPic, "field 'ivClubPic'", ImageView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_clubName, "field 'tvClubName'", TextView.class);
    target.tvClubCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_clubCreateUser, "field 'tvClubCreateUser'", TextView.class);
    target.tvClubActivity = Utils.findRequiredViewAsType(source, R.id.tv_clubActivity, "field 'tvClubActivity'", TextView.class);
    target.tvClubCity = Utils.findRequiredViewAsType(source, R.id.tv_clubCity, "field 'tvClubCity'", TextView.class);
    target.tvClubContent = Utils.findRequiredViewAsType(source, R.id.tv_clubContent, "field 'tvClubContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_options, "field 'btnOptions' and method 'onViewClicked'");
    target.btnOptions = Utils.castView(view, R.id.btn_options, "field 'btnOptions'", Button.class);
    btnOptionsView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and member row have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clubMember, "method 'onViewClicked'");
    rlClubMemberView = view;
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
    ClubInfoActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClubPic = null;
    target.tvClubName = null;
    target.tvClubCreateUser = null;
    target.tvClubActivity = null;
    target.tvClubCity = null;
    target.tvClubContent = null;
    target.btnOptions = null;
    target.tvRight = null;

    btnOptionsView.setOnClickListener(null);
    btnOptionsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlClubMemberView.setOnClickListener(null);
    rlClubMemberView = null;
  }
}
