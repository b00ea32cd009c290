/*
 * Collects a trade password in a full-width dialog pinned to the bottom of the screen. onCreate
 * binds the code input and forwards a finished code to whichever callback is set at that moment.
 * The callback can be set before or after show(), because the listener reads the field only when
 * input completes. Finishing the code does not close the dialog, so the callback's owner must
 * dismiss it.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.view.PayPwdView;

/**
 * Trade password entry as a bottom dialog: the six digits, once complete, go to the callback set
 * with setPaySuccessCallBack (as with PayFragment); cancel closes it.
 */
public class PayPwdDialog extends Dialog {

    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.payPwdView)
    VerificationCodeInputView payPwdView;

    private PayPwdView.InputCallBack inputCallBack;

    public PayPwdDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        // The back key closes the dialog, but a tap outside it does not, so entry is not lost by a
        // stray touch.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pwd);
        ButterKnife.bind(this);
        payPwdView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // With no callback set, a finished code is dropped without notice.
                if (inputCallBack != null) {
                    inputCallBack.onInputFinish(code);
                }
            }

            // Digits typed before the code is complete are not reported anywhere.
            @Override
            public void onInput() {
            }
        });
    }

    @Override
    public void show() {
        // Sizing comes after super.show(), which runs onCreate on the first call; the window then
        // spans the screen width, wraps its content and sits at the bottom.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick(R.id.cancleTv)
    public void onViewClick(View view) {
        dismiss();
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }
}
