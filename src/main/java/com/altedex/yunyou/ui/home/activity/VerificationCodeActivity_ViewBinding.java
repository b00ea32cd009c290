/*
 * Wires VerificationCodeActivity's title, code image and code input to their views. Clicks from
 * both the back and refresh areas go to the one onViewClicked, which tells them apart by id. Both
 * click views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Binds VerificationCodeActivity's code image and input; back and refresh go to onViewClicked.
 */
public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View rlBackView;

  private View rlFreshView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // The decor view is the root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, and
    // names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.verCodeView = Utils.findRequiredViewAsType(source, R.id.ver_code_view, "field 'verCodeView'", VerificationCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fresh, "method 'onViewClicked'");
    rlFreshView = view;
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
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCode = null;
    target.verCodeView = null;

    // Detaching both listeners releases the anonymous classes that hold the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFreshView.setOnClickListener(null);
    rlFreshView = null;
  }
}
