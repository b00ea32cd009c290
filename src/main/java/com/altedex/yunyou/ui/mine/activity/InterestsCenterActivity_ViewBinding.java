/*
 * Connects InterestsCenterActivity's view fields and click handler to its layout and releases them
 * again. The constructor finds each required view by id in the source view and throws if one is
 * missing or has another type. It assigns the six fields and attaches debounced listeners to
 * rl_back and user_record that forward to onViewClicked. Neither clickable view has a field in the
 * activity, so both are kept here only so that unbind can remove their listeners.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

public class InterestsCenterActivity_ViewBinding implements Unbinder {
  private InterestsCenterActivity target;

  private View rlBackView;

  private View userRecordView;

  @UiThread
  public InterestsCenterActivity_ViewBinding(InterestsCenterActivity target) {
    // Searches the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestsCenterActivity_ViewBinding(final InterestsCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_record, "method 'onViewClicked'");
    userRecordView = view;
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
    InterestsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so it acts as the bound flag; a second unbind finds null and throws.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Both listeners hold the activity, so they are removed to release it after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    userRecordView.setOnClickListener(null);
    userRecordView = null;
  }
}
