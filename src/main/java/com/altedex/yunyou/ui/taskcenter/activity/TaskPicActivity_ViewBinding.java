/*
 * Binds TaskPicActivity's button and image fields and sends clicks on the claim button and the
 * back icon to onViewClicked, which switches on the view id. The claim button is found once and
 * serves both as the field and as the click source. unbind clears the fields and listeners, and it
 * throws if called a second time.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class TaskPicActivity_ViewBinding implements Unbinder {
  private TaskPicActivity target;

  /**
   * Both clickable views are held so that unbind can remove their listeners.
   */
  private View btnGetView;

  private View ivBackView;

  @UiThread
  public TaskPicActivity_ViewBinding(TaskPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPicActivity_ViewBinding(final TaskPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can tell btn_get apart from iv_back.
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing also keeps quick double taps on the back icon from reaching onViewClicked twice.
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
    TaskPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    this.target = null;

    target.btnGet = null;
    target.ivPic = null;

    btnGetView.setOnClickListener(null);
    btnGetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
