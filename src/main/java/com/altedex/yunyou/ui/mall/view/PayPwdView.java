/*
 * Wraps the code-input widget so that its completion event reaches a single InputCallBack with the
 * typed code, while per-character input is ignored. Callers register with setInputCallBack and
 * empty the boxes with clearPassword.
 */
package com.altedex.yunyou.ui.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Six boxes for the trade password; the password is reported once all six digits are typed.
 */
public class PayPwdView extends VerificationCodeInputView {

    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnInputListener(new OnInputListener() {
            @Override
            public void onComplete(String code) {
                // With no callback registered yet, a completed code is dropped, not queued.
                if (inputCallBack != null) {
                    inputCallBack.onInputFinish(code);
                }
            }

            @Override
            public void onInput() {
            }
        });
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearPassword() {
        clearCode();
    }

    public interface InputCallBack {
        void onInputFinish(String password);
    }
}
