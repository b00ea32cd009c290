/*
 * Binds the views of an ApplySellerActivity layout into the activity's fields through ButterKnife
 * and wires two clickable views to its onViewClicked method. The constructor looks up each view
 * under the given root, writes the activity's fields directly, and keeps the two clickable views
 * in its own fields. unbind reverses this by nulling the activity's view fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ApplySellerActivity_ViewBinding implements Unbinder {
  private ApplySellerActivity target;

  private View view2131230903;

  private View view2131297037;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set when this runs.
   */
  @UiThread
  public ApplySellerActivity_ViewBinding(ApplySellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySellerActivity_ViewBinding(final ApplySellerActivity target, View source) {
    this.target = target;

    // Each findRequired lookup fails with an exception quoting its description string when the id
    // is missing or the view has the wrong type, so every id here must exist in the inflated
    // layout.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'titleTv'", TextView.class);
    target.integralProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_integral, "field 'integralProgressBar'", ProgressBar.class);
    target.peopleProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_people, "field 'peopleProgressBar'", ProgressBar.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'applyTv'", TextView.class);
    target.applyIv = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'applyIv'", ImageView.class);
    // rl_apply is both stored as applyRl and given a click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'applyRl' and method 'onViewClicked'");
    target.applyRl = Utils.castView(view, R.id.rl_apply, "field 'applyRl'", RelativeLayout.class);
    view2131230903 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view, so
    // onViewClicked can tell rl_apply and rl_back apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.residueIntegralTv = Utils.findRequiredViewAsType(source, R.id.residue_integral_tv, "field 'residueIntegralTv'", TextView.class);
    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'peopleTv'", TextView.class);
    target.residuePeopleTv = Utils.findRequiredViewAsType(source, R.id.residue_people_tv, "field 'residuePeopleTv'", TextView.class);
    target.integralFinishIv = Utils.findRequiredViewAsType(source, R.id.integral_finish_iv, "field 'integralFinishIv'", ImageView.class);
    target.peopleFinishIv = Utils.findRequiredViewAsType(source, R.id.people_finish_iv, "field 'peopleFinishIv'", ImageView.class);
    target.rlFailedReason = Utils.findRequiredViewAsType(source, R.id.rl_failed_reason, "field 'rlFailedReason'", RelativeLayout.class);
    target.failedReasonTv = Utils.findRequiredViewAsType(source, R.id.failed_reason_tv, "field 'failedReasonTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rl_back has no field in the activity; only its listener is bound, and the view is kept here
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297037 = view;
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
    // Clearing this.target before anything else makes a second unbind call throw instead of
    // repeating the work.
    ApplySellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.integralProgressBar = null;
    target.peopleProgressBar = null;
    target.applyTv = null;
    target.applyIv = null;
    target.applyRl = null;
    target.integralTv = null;
    target.residueIntegralTv = null;
    target.peopleTv = null;
    target.residuePeopleTv = null;
    target.integralFinishIv = null;
    target.peopleFinishIv = null;
    target.rlFailedReason = null;
    target.failedReasonTv = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so the
    // views stop referencing it.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
  }
}
