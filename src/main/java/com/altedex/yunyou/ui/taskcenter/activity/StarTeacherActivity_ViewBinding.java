/*
 * Binds the views of a StarTeacherActivity layout to that activity's fields, routes clicks on four
 * views to its onViewClicked method, and undoes all of it on unbind. The two-argument constructor
 * finds each id under a root view, casts it to the field's type and stores it on the target. The
 * one-argument form uses the activity window's decor view as that root. The four clickable views
 * are kept in the viewSource fields so that unbind can detach their listeners after clearing every
 * bound field. An instance can be unbound only once.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.customprogressbar.RoundProgressBarWidthNumber;

public class StarTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private StarTeacherActivity target;

  /**
   * Click views kept only so unbind can remove their listeners: viewSource is rl_right_txt,
   * viewSource1 is tv, viewSource2 is rl_back and viewSource3 is rl_invite.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public StarTeacherActivity_ViewBinding(StarTeacherActivity target) {
    // Searches the whole window hierarchy, so this form only works once the activity's content
    // view has been set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarTeacherActivity_ViewBinding(final StarTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.rlRightIcon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    // rl_right_txt is both a field and a click target, so it is found untyped first, cast
    // separately and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_right_txt, "field 'rlRightTxt' and method 'onViewClicked'");
    target.rlRightTxt = Utils.castView(view, R.id.rl_right_txt, "field 'rlRightTxt'", RelativeLayout.class);
    viewSource = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // click is dispatched, so a fast double tap reaches onViewClicked once. All four click views
    // use the same listener shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the target must tell the four sources apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_level_zero = Utils.findRequiredViewAsType(source, R.id.ll_level_zero, "field 'll_level_zero'", LinearLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.rl_valid = Utils.findRequiredViewAsType(source, R.id.rl_valid, "field 'rl_valid'", RelativeLayout.class);
    target.rl_five = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rl_five'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The layout id tv_title_common fills a field named tv_title; here the id and the field name
    // differ.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.team_vitality = Utils.findRequiredViewAsType(source, R.id.team_vitality, "field 'team_vitality'", TextView.class);
    target.team_vitality_zero = Utils.findRequiredViewAsType(source, R.id.team_vitality_zero, "field 'team_vitality_zero'", TextView.class);
    target.vitality_zero = Utils.findRequiredViewAsType(source, R.id.vitality_zero, "field 'vitality_zero'", TextView.class);
    target.vitality = Utils.findRequiredViewAsType(source, R.id.vitality, "field 'vitality'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.direct_num_tv = Utils.findRequiredViewAsType(source, R.id.direct_num_tv, "field 'direct_num_tv'", TextView.class);
    target.real_num_tv = Utils.findRequiredViewAsType(source, R.id.real_num_tv, "field 'real_num_tv'", TextView.class);
    target.team_num_tv = Utils.findRequiredViewAsType(source, R.id.team_num_tv, "field 'team_num_tv'", TextView.class);
    target.team_tv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'team_tv'", TextView.class);
    target.valid_num_tv = Utils.findRequiredViewAsType(source, R.id.valid_num_tv, "field 'valid_num_tv'", TextView.class);
    target.valid_tv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'valid_tv'", TextView.class);
    // The view with id tv is the second click source and is also bound as a TextView field.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.tv_six = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tv_six'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", RoundProgressBarWidthNumber.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", RoundProgressBarWidthNumber.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", RoundProgressBarWidthNumber.class);
    // rl_back and rl_invite get click handlers but no field, so the only references to them here
    // are these listeners and viewSource2 and viewSource3.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
    viewSource3 = view;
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
    StarTeacherActivity target = this.target;
    // A second call throws here before touching anything, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call even if the rest of this method
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled, so activity code that runs after unbind must
    // null-check these views.
    target.rlRightIcon = null;
    target.rlRightTxt = null;
    target.rlTitleBg = null;
    target.ll_layout = null;
    target.ll_level_zero = null;
    target.ll_level = null;
    target.ll_invite = null;
    target.view_status = null;
    target.rl_valid = null;
    target.rl_five = null;
    target.tvTitleRight = null;
    target.tv_title = null;
    target.team_vitality = null;
    target.team_vitality_zero = null;
    target.vitality_zero = null;
    target.vitality = null;
    target.iv_star = null;
    target.direct_num_tv = null;
    target.real_num_tv = null;
    target.team_num_tv = null;
    target.team_tv = null;
    target.valid_num_tv = null;
    target.valid_tv = null;
    target.tv = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_six = null;
    target.tv_invite = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;

    // Removing each listener drops its reference to the target. The viewSource fields are non-null
    // here because the constructor either assigns all four or throws.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
