/*
 * Builds a bottom-anchored, full-width password dialog and exposes the latest one through a static
 * field. onCreateDialog creates the dialog, registers a destroy observer on the host activity,
 * binds the views and hands the stored callback to the password view. onDestroyView releases the
 * bindings.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.altedex.yunyou.R;

/**
 * 输入交易密码: a bottom dialog with the six password boxes. The password goes to the callback
 * given to setPaySuccessCallBack; the caller closes the dialog when its request is done.
 */
public class PayFragment extends DialogFragment {

    /**
     * The dialog shown last, until the screen that showed it is destroyed; some screens close it
     * through this field.
     */
    public static Dialog dialog;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.pay_pwd_view)
    PayPwdView payPwdView;

    private PayPwdView.InputCallBack inputCallBack;
    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(requireContext(), R.style.BottomDialogStyle);
        // shown pins this dialog, so the observer clears the static field only if a newer dialog
        // has not replaced it.
        Dialog shown = dialog;
        requireActivity().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && dialog == shown) {
                dialog = null;
            }
        });
        dialog.setContentView(R.layout.fragment_pay);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Binding comes after setContentView because the views must exist in the window before
        // they can be found.
        unbinder = ButterKnife.bind(this, window.getDecorView());
        // The callback is read only here, so setPaySuccessCallBack must run before the dialog is
        // created; a later call does not reach the view.
        payPwdView.setInputCallBack(inputCallBack);
        return dialog;
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearPassword() {
        // payPwdView is bound only between onCreateDialog and onDestroyView, so this must be
        // called while the dialog exists.
        payPwdView.clearPassword();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
