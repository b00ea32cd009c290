/*
 * Connects a MineTeamActivity to its layout. It looks up fifteen views and stores them in the
 * activity's fields, and it routes clicks on eight views to the activity's onViewClicked handler.
 * Every lookup is required, so a layout missing any of these ids fails during construction. unbind
 * clears all the fields and listeners and may be called only once; after it runs, the activity's
 * view fields are null.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  private MineTeamActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can detach listeners
   * even from views that have no activity field, such as the back and invite rows.
   */
  private View ivRightView;

  private View mineRecommendPeopleView;

  private View ivMenu1View;

  private View ivMenu2View;

  private View ivMenu3View;

  private View ivMenu4View;

  private View rlBackView;

  private View rlInviteView;

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // The error text names both the field and the handler, since a missing view breaks both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    // castView checks the view's class and throws, naming the field, if the layout element is of
    // another type.
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // Debounced, so a burst of taps runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend_people, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.mine_recommend_people, "field 'callPhone'", TextView.class);
    mineRecommendPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views, bound with a type check and no listener.
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.teamLive = Utils.findRequiredViewAsType(source, R.id.team_liveness_tv, "field 'teamLive'", TextView.class);
    target.directNum = Utils.findRequiredViewAsType(source, R.id.direct_num_tv, "field 'directNum'", TextView.class);
    target.realNum = Utils.findRequiredViewAsType(source, R.id.real_num_tv, "field 'realNum'", TextView.class);
    target.livenessTv = Utils.findRequiredViewAsType(source, R.id.liveness_tv, "field 'livenessTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.no_data_rl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'no_data_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu1, "field 'ivMenu1' and method 'onViewClicked'");
    target.ivMenu1 = Utils.castView(view, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
    ivMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu2, "field 'ivMenu2' and method 'onViewClicked'");
    target.ivMenu2 = Utils.castView(view, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
    ivMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu3, "field 'ivMenu3' and method 'onViewClicked'");
    target.ivMenu3 = Utils.castView(view, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
    ivMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu4, "field 'ivMenu4' and method 'onViewClicked'");
    target.ivMenu4 = Utils.castView(view, R.id.iv_menu4, "field 'ivMenu4'", ImageView.class);
    ivMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and invite rows handle clicks but have no activity field, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
    rlInviteView = view;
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
    MineTeamActivity target = this.target;
    // A second unbind fails here rather than acting on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbinding is done.
    target.tvTitle = null;
    target.iv_right = null;
    target.callPhone = null;
    target.peopleNumTv = null;
    target.teamLive = null;
    target.directNum = null;
    target.realNum = null;
    target.livenessTv = null;
    target.layout = null;
    target.no_data_rl = null;
    target.recyclerView = null;
    target.ivMenu1 = null;
    target.ivMenu2 = null;
    target.ivMenu3 = null;
    target.ivMenu4 = null;

    // Removing each listener cuts the link from the view back to the activity, after which taps on
    // these views do nothing.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    mineRecommendPeopleView.setOnClickListener(null);
    mineRecommendPeopleView = null;
    ivMenu1View.setOnClickListener(null);
    ivMenu1View = null;
    ivMenu2View.setOnClickListener(null);
    ivMenu2View = null;
    ivMenu3View.setOnClickListener(null);
    ivMenu3View = null;
    ivMenu4View.setOnClickListener(null);
    ivMenu4View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
  }
}
