/*
 * All lookups run once, in the constructor, against a source view, and fail at once on a missing
 * or wrongly typed view. unbind reverses them and may be called only once.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds UseRecordActivity's title, tabs and pager; back goes to onViewClick.
 */
public class UseRecordActivity_ViewBinding implements Unbinder {
  private UseRecordActivity target;

  /**
   * Kept only so the back listener can be detached later, because the activity has no field for
   * this view.
   */
  private View rlBackView;

  @UiThread
  public UseRecordActivity_ViewBinding(UseRecordActivity target) {
    // This constructor relies on the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRecordActivity_ViewBinding(final UseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    rlBackView = view;
    // The listener is debounced, so a second quick tap on back is dropped before it reaches
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRecordActivity target = this.target;
    // A repeat call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener releases its anonymous object, which captures the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
