/*
 * Implements the activity's @BindView and @OnClick declarations: four inputs and the code image
 * are cast into fields, and the code image, back row and next button forward taps to
 * onViewClicked, whose switch covers exactly these three ids. unbind nulls the fields and detaches
 * the listeners, once only.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class VerifiedDataActivity_ViewBinding implements Unbinder {
  private VerifiedDataActivity target;

  private View rlBackClickView;

  private View ivCodeClickView;

  private View btnNextClickView;

  @UiThread
  public VerifiedDataActivity_ViewBinding(VerifiedDataActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedDataActivity_ViewBinding(final VerifiedDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // iv_code is both a field, for setting the decoded picture, and a tap target that requests a
    // new code.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeClickView = view;
    // Debounced: taps after the first are ignored until the main thread re-enables clicks, so a
    // fast double tap on the image asks for one code and on next submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextClickView = view;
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
    VerifiedDataActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.etCode = null;
    target.ivCode = null;

    // Listeners are removed last; each one captured the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    ivCodeClickView.setOnClickListener(null);
    ivCodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
