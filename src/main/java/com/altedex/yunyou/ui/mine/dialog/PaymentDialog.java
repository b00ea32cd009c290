/*
 * Asks the user for a payment outcome with two buttons and passes the answer to a listener. Only
 * click handling is bound and there are no view fields. The dialog never dismisses itself, so the
 * listener decides when it closes. show() stretches the window to full width and centres it once
 * it is on screen.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Asked on return from the payment app: the user says whether the payment went through. Both
 * answers go to the listener, which closes the dialog.
 */
public class PaymentDialog extends Dialog {

    private OnDialogClickListener onDialogClickListener;

    public PaymentDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // Back cancels but outside taps do not, so the user must pick an answer or press back.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // These attributes are set after super.show(), so they apply to the window that now
        // exists.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_pay_fail, R.id.btn_pay_success})
    public void onViewClick(View view) {
        // Without a listener both buttons do nothing and the dialog stays on screen.
        if (onDialogClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pay_fail:
                onDialogClickListener.onPayFailClick(view);
                break;
            case R.id.btn_pay_success:
                onDialogClickListener.onPaySuccessClick(view);
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onPayFailClick(View view);

        void onPaySuccessClick(View view);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
