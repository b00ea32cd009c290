/*
 * Binds the activity's title text, image view and back button to its fields, and sends back-button
 * clicks through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once for each binding.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class UseAdDescriptionActivity_ViewBinding implements Unbinder {
  private UseAdDescriptionActivity target;

  private View view7f090592;

  @UiThread
  public UseAdDescriptionActivity_ViewBinding(UseAdDescriptionActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAdDescriptionActivity_ViewBinding(final UseAdDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and the
    // quoted field description goes into the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f090592 = view;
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
    UseAdDescriptionActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.image = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
