/*
 * Centered modal that reports an exchange result: a success title, or a failure title plus the
 * given reason. A three-second CountDownTimer updates the countdown text each second and dismisses
 * the dialog when it ends, and the back button dismisses it at once. onStart restarts the timer
 * and onStop cancels it.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

public class ExchangeResultsDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_auto_back)
    TextView tvAutoBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    private CountDownTimer countDownTimer;
    private Context context;
    private String failReason;
    /**
     * Chooses between the success and failure layouts in init.
     */
    private boolean isSuccess=false;

    public ExchangeResultsDialog(@NonNull Context context, String failReason,boolean isSuccess) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.failReason = failReason;
        this.isSuccess = isSuccess;
        // Touches outside are ignored, but the back key still cancels.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_results);
        // Binding needs the views, so it comes after setContentView.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (isSuccess){
            tvTitle.setText("兑换成功");
            tvTitle.setCompoundDrawables(null,null, null,null);
            tvFailReason.setVisibility(View.GONE);
        }else {
            tvTitle.setText("兑换失败");
            tvTitle.setCompoundDrawables(null,null, null,null);
            tvFailReason.setVisibility(View.VISIBLE);
            tvFailReason.setText(failReason);
        }

        // 3000 ms total with 1000 ms ticks. The shown seconds use integer division, so 2990 ms
        // left shows 2. The timer is started here and restarted in onStart.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAutoBack.setText(millisUntilFinished / 1000 + "秒后自动返回…");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();

    }

    /**
     * The window attributes are set after super.show, once the window is in use: full width,
     * content height, centered.
     */
    @Override
    public void show() {
        super.show();
        //set width,height and gravity of the window
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Cancel then start, so each showing begins a full three-second countdown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        // Stops the countdown so no tick or dismiss runs while the dialog is stopped.
        super.onStop();
        countDownTimer.cancel();
    }

    @OnClick(R.id.btn_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                dismiss();
                break;
        }
    }
}
