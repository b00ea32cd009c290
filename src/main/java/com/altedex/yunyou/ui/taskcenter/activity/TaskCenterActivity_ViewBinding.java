/*
 * Fills a TaskCenterActivity's view fields from its window or a given root and wires twelve
 * clickable views to the activity's single onViewClicked, which tells them apart by the view
 * passed in. Ten of those clickable views are held only by this object and two are also stored in
 * activity fields. The constructor must run before the activity touches any bound field, and
 * unbind undoes both halves: it nulls the 25 view fields it filled and removes each click listener
 * it set. Unbind can be called once per binding object.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.youth.banner.Banner;

/**
 * Binds TaskCenterActivity's dashboard views and routes its click targets to onViewClicked.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null is how unbind detects a repeated
   * call.
   */
  private TaskCenterActivity target;

  /**
   * These view fields hold each view that got a click listener, so unbind can remove the listener
   * even when the activity keeps no field for that view.
   */
  private View rlBackView;

  private View rlRightIconView;

  private View llContributionView;

  private View llActivityRecordView;

  private View llIntegralView;

  private View tvStarTeacherView;

  private View tvCityPartnerView;

  private View pbContributionMinProgressView;

  private View rlInvitationView;

  private View tvMyTeamView;

  private View tvEquipCenterView;

  private View rlPlayVideoView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the activity's decor view as the root, so every id below must be somewhere in the
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so no class check is made for this id.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // One lookup serves both the rlRightIcon field and the click handler; the description names
    // both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    // castView only checks the class of the view already found and throws if it is not a
    // RelativeLayout.
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    // Saved here as well as in the activity field, because unbind clears the activity field before
    // it removes the listeners.
    rlRightIconView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method; the activity has to branch on p0's id, so a
        // new clickable id needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // The Banner class comes from an outside library, so the view at this id has to be that class
    // or binding throws here.
    target.bannerMinProgress = Utils.findRequiredViewAsType(source, R.id.banner_min_progress, "field 'bannerMinProgress'", Banner.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'rvConsult'", RecyclerView.class);
    target.tvAllContribution = Utils.findRequiredViewAsType(source, R.id.tv_all_contribution, "field 'tvAllContribution'", TextView.class);
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    target.tvActivityRecord = Utils.findRequiredViewAsType(source, R.id.tv_activity_record, "field 'tvActivityRecord'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // Like the right icon, this progress bar is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.pb_contribution_min_progress, "field 'pbContributionMinProgress' and method 'onViewClicked'");
    // The cast is to ProgressBar, so the view at this id has to be a ProgressBar or a subclass.
    target.pbContributionMinProgress = Utils.castView(view, R.id.pb_contribution_min_progress, "field 'pbContributionMinProgress'", ProgressBar.class);
    pbContributionMinProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContributionMinProgress = Utils.findRequiredViewAsType(source, R.id.tv_contribution_min_progress, "field 'tvContributionMinProgress'", TextView.class);
    target.pbContributionAdv = Utils.findRequiredViewAsType(source, R.id.pb_contribution_adv, "field 'pbContributionAdv'", ProgressBar.class);
    target.tvContributionAdv = Utils.findRequiredViewAsType(source, R.id.tv_contribution_adv, "field 'tvContributionAdv'", TextView.class);
    target.pbContributionVideo = Utils.findRequiredViewAsType(source, R.id.pb_contribution_video, "field 'pbContributionVideo'", ProgressBar.class);
    target.tvContributionVideo = Utils.findRequiredViewAsType(source, R.id.tv_contribution_video, "field 'tvContributionVideo'", TextView.class);
    target.pbContributionNews = Utils.findRequiredViewAsType(source, R.id.pb_contribution_news, "field 'pbContributionNews'", ProgressBar.class);
    target.tvContributionNews = Utils.findRequiredViewAsType(source, R.id.tv_contribution_news, "field 'tvContributionNews'", TextView.class);
    target.tvContributionInvitation = Utils.findRequiredViewAsType(source, R.id.tv_contribution_invitation, "field 'tvContributionInvitation'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    // Another untyped View field, as with viewStatus.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.ivMinProgress = Utils.findRequiredViewAsType(source, R.id.iv_min_progress, "field 'ivMinProgress'", ImageView.class);
    target.tvContentMinProgress = Utils.findRequiredViewAsType(source, R.id.tv_content_min_progress, "field 'tvContentMinProgress'", TextView.class);
    target.ivPlayAdv = Utils.findRequiredViewAsType(source, R.id.iv_play_adv, "field 'ivPlayAdv'", ImageView.class);
    // Back and the ten views after it have no activity field; they are found only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribution, "method 'onViewClicked'");
    llContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_record, "method 'onViewClicked'");
    llActivityRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_teacher, "method 'onViewClicked'");
    tvStarTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_partner, "method 'onViewClicked'");
    tvCityPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onViewClicked'");
    rlInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_team, "method 'onViewClicked'");
    tvMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_center, "method 'onViewClicked'");
    tvEquipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_video, "method 'onViewClicked'");
    rlPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, and only after the constructor; the check below throws otherwise.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity reference is gone even if a later step throws.
    this.target = null;

    // Nulls the 25 fields the constructor assigned.
    target.viewStatus = null;
    target.ivRight = null;
    target.rlRightIcon = null;
    target.tvTitle = null;
    target.bannerMinProgress = null;
    target.nestedScrollView = null;
    target.rvConsult = null;
    target.tvAllContribution = null;
    target.tvAllIntegral = null;
    target.tvActivityRecord = null;
    target.rvVideo = null;
    target.pbContributionMinProgress = null;
    target.tvContributionMinProgress = null;
    target.pbContributionAdv = null;
    target.tvContributionAdv = null;
    target.pbContributionVideo = null;
    target.tvContributionVideo = null;
    target.pbContributionNews = null;
    target.tvContributionNews = null;
    target.tvContributionInvitation = null;
    target.rlTitleBg = null;
    target.viewTitleLine = null;
    target.ivMinProgress = null;
    target.tvContentMinProgress = null;
    target.ivPlayAdv = null;

    // Each listener is removed and its view reference dropped; the views may outlive this binding,
    // and the listener holds the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    llContributionView.setOnClickListener(null);
    llContributionView = null;
    llActivityRecordView.setOnClickListener(null);
    llActivityRecordView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    tvStarTeacherView.setOnClickListener(null);
    tvStarTeacherView = null;
    tvCityPartnerView.setOnClickListener(null);
    tvCityPartnerView = null;
    pbContributionMinProgressView.setOnClickListener(null);
    pbContributionMinProgressView = null;
    rlInvitationView.setOnClickListener(null);
    rlInvitationView = null;
    tvMyTeamView.setOnClickListener(null);
    tvMyTeamView = null;
    tvEquipCenterView.setOnClickListener(null);
    tvEquipCenterView = null;
    rlPlayVideoView.setOnClickListener(null);
    rlPlayVideoView = null;
  }
}
