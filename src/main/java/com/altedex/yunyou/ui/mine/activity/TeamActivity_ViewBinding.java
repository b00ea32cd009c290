/*
 * Fills TeamActivity's view fields from a root view and sends the clicks of seven views to
 * onViewClicked. The constructor looks up each required id and casts it where a field needs it.
 * Views that get a listener are also kept in fields of their own so that unbind can detach them.
 * unbind clears every field and listener, and a second call throws.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;

public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and doubles as the flag that tells unbind
   * whether it already ran.
   */
  private TeamActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivRightView;

  private View ivTitleBackView;

  private View tvMenu1View;

  private View tvMenu2View;

  private View tvMenu3View;

  private View tvMenu4View;

  private View ivCallView;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener ignores a click that comes before its shared enabled flag is reset
    // on the main thread, so a fast double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    target.tvTeamActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_teamActivityNum, "field 'tvTeamActivityNum'", TextView.class);
    target.tvBigNum = Utils.findRequiredViewAsType(source, R.id.tv_bigNum, "field 'tvBigNum'", TextView.class);
    target.tvSmallNum = Utils.findRequiredViewAsType(source, R.id.tv_smallNum, "field 'tvSmallNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
    target.ivMenu4 = Utils.findRequiredViewAsType(source, R.id.iv_menu4, "field 'ivMenu4'", ImageView.class);
    target.rl_referrerData = Utils.findRequiredViewAsType(source, R.id.rl_referrerData, "field 'rl_referrerData'", RelativeLayout.class);
    target.iv_userPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'iv_userPic'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The back arrow is bound only for its click and has no field, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu1, "method 'onViewClicked'");
    tvMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu2, "method 'onViewClicked'");
    tvMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu3, "method 'onViewClicked'");
    tvMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu4, "method 'onViewClicked'");
    tvMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call button forwards to onViewClicked, which dials the stored referrer phone.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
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
    TeamActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may touch them once unbind has
    // run.
    target.tvTitle = null;
    target.iv_right = null;
    target.tvAllNum = null;
    target.tvTeamActivityNum = null;
    target.tvBigNum = null;
    target.tvSmallNum = null;
    target.recyclerView = null;
    target.controller = null;
    target.ivMenu1 = null;
    target.ivMenu2 = null;
    target.ivMenu3 = null;
    target.ivMenu4 = null;
    target.rl_referrerData = null;
    target.iv_userPic = null;
    target.tv_phone = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvMenu1View.setOnClickListener(null);
    tvMenu1View = null;
    tvMenu2View.setOnClickListener(null);
    tvMenu2View = null;
    tvMenu3View.setOnClickListener(null);
    tvMenu3View = null;
    tvMenu4View.setOnClickListener(null);
    tvMenu4View = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
