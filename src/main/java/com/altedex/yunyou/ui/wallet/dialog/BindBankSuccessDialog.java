/*
 * Confirmation dialog that stretches to full screen width each time it is shown and starts a
 * three-second countdown, written into tv_auto_back. When the countdown ends, the dialog dismisses
 * itself and calls the OnReturnClickListener; pressing btn_back does the same at once. Views are
 * bound in onCreate, which runs inside the first show, so show calls init only after super.show.
 * onStop cancels the countdown.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

public class BindBankSuccessDialog extends Dialog {


    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_auto_back)
    TextView tvAutoBack;
    private CountDownTimer countDownTimer;
    private OnReturnClickListener onReturnClickListener;

    public BindBankSuccessDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        // Touching outside does not close the dialog. The back key still does, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_bank_success);
        // Binding needs the layout already set, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    private void init() {
        // Ticks about once a second for 3000 ms. millisUntilFinished / 1000 truncates, so a tick
        // at 2998 ms shows 2.
        countDownTimer = new  CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAutoBack.setText(millisUntilFinished / 1000 + "秒后自动返回…");

            }

            @Override
            public void onFinish() {
                dismiss();
                if (onReturnClickListener != null) {
                    onReturnClickListener.onReturnClick();
                }

            }
        };
        countDownTimer.start();

    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, which binds tvAutoBack before init touches
        // it. Each show starts a new timer.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;                                  // 宽度充满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;                                 // 高度自适应
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        init();
    }

    @OnClick(R.id.btn_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // dismiss leads to onStop, which cancels the countdown, so the listener is not
                // called again when the timer would have ended.
                dismiss();
                if (onReturnClickListener != null) {
                    onReturnClickListener.onReturnClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null listener is allowed, because both callers check for it.
     */
    public void setOnReturnClickListener(OnReturnClickListener onReturnClickListener) {
        this.onReturnClickListener = onReturnClickListener;
    }

    public interface OnReturnClickListener {
        void onReturnClick();
    }

    /**
     * Runs on every dismissal, so a pending countdown never fires onFinish after the dialog is
     * gone. A later show creates a fresh timer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
