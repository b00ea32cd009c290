/*
 * Connects a VipServerActivity to the views of its layout, sends their clicks to its
 * onViewClicked, and undoes that wiring in unbind. The constructor finds each required view by
 * resource id and assigns the typed ones to the activity's fields. It also attaches debouncing
 * click listeners to four views and keeps those views so unbind can detach the listeners. unbind
 * clears the fields and the listeners once, and calling it a second time throws.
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

public class VipServerActivity_ViewBinding implements Unbinder {
  private VipServerActivity target;

  /**
   * Kept only so unbind can remove its click listener. The same view instance also backs the
   * activity's service field.
   */
  private View serviceView;

  private View rlBackView;

  private View startLevelView;

  private View refereesTellView;

  @UiThread
  public VipServerActivity_ViewBinding(VipServerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipServerActivity_ViewBinding(final VipServerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'title'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.teacher_tell, "field 'tvPhone'", TextView.class);
    target.referees = Utils.findRequiredViewAsType(source, R.id.referees, "field 'referees'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.service_tell, "field 'tv_wx'", TextView.class);
    // service is both a field and a click target, so it is looked up once as a plain View and then
    // cast. That same instance is the one that receives the listener.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewStatus is a field only, so it gets no listener and is not kept for unbind.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_level, "method 'onViewClicked'");
    startLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.referees_tell, "method 'onViewClicked'");
    refereesTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipServerActivity target = this.target;
    // A null target means unbind has already run. Throwing here stops a second pass from
    // dereferencing the held views, which the first pass set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhone = null;
    target.referees = null;
    target.tv_wx = null;
    target.service = null;
    target.viewStatus = null;

    // Listeners are removed only after the activity fields are cleared. Each held view reference
    // is dropped right after its listener is detached.
    serviceView.setOnClickListener(null);
    serviceView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    startLevelView.setOnClickListener(null);
    startLevelView = null;
    refereesTellView.setOnClickListener(null);
    refereesTellView = null;
  }
}
