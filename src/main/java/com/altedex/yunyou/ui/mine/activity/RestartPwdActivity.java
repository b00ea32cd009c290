/*
 * Runs the first step of resetting the trade password. It shows the stored phone number masked,
 * asks the server to send a verification code for it, and checks the entered code before moving
 * on. Clicks go through onViewClicked to the presenter, which reports back through sendVerifyCode
 * and resetTradePwdCheck. A successful send starts a 60-second countdown that disables the send
 * button, and a passed check opens RestartPwdTwoActivity and closes this screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.RestartTrandePwdBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.RestartPwdPresent;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;

public class RestartPwdActivity extends XActivity<RestartPwdPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;

    // 手机号码
    private String phone;

    /**
     * Counts down 60 seconds in one-second ticks. onDestroy cancels it so that no tick touches the
     * views of a destroyed screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59秒...".
            String str = String.valueOf((int) (millisUntilFinished / 1000));
            tvSendCode.setText(MessageFormat.format("{0}秒...", str));
            tvSendCode.setTextColor(getResources().getColor(R.color.bg_gray));
            // The view stays disabled until onFinish re-enables it with the "重新获取" label, which
            // blocks repeat requests in the meantime.
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(getResources().getColor(R.color.color_AF5C00));
            tvSendCode.setEnabled(true);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("重置交易密码");
        // 获取注册的手机号码
        phone = PreManager.instance(context).getPhone();
        // Masks the middle six digits of an 11-digit run, so 13812345678 shows as 138******78.
        // Text without such a run is shown unchanged.
        userPhone.setText(phone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
    }

    @Override
    public RestartPwdPresent newP() {
        return new RestartPwdPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_restart_pwd;
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_sendCode, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sendCode://发送验证码
                // Sends the unmasked phone read in initData, not the masked text shown in the
                // field.
                getP().sendVerifyCode(new SendCodeBody(phone, 2));
                break;
            case R.id.btn_commit://提交
                // Only an empty code is rejected here; any other code goes to the server for
                // checking.
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                } else {
                    getP().resetTradePwdCheck(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(),
                            new RestartTrandePwdBody(editCode.getText().toString(), PreManager.instance(context).getPhone()));
                }
                break;
        }
    }

    public void sendVerifyCode(boolean isSuccess, BaseModel mode, NetError error) {
        if (isSuccess) {
            // Transport success still needs a body code of 0. Only then does the countdown start,
            // so a rejected request leaves the button enabled.
            if (mode.getCode() == 0) {
              countDownTimer.start();
            } else {
                showToast(context, mode.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void resetTradePwdCheck(boolean isSuccess, BaseHttpModel mode, String err) {
        DismissPg();
        if (isSuccess) { //验证通过
            // Finishing after the launch keeps this step off the back stack once the check passes.
            readyGo(RestartPwdTwoActivity.class);
            finish();
        } else {
            showToast(context, err, 2);
        }
    }
}
