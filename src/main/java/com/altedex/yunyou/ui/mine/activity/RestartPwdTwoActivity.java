/*
 * Runs the second step of the trade-password reset. The user types six characters into the
 * code-input view, which the prompt asks for as the new trade password. Commit sends them with the
 * stored user id and token through the presenter. The answer arrives in resetTradePwd, which
 * closes the screen on a server code of 0 and otherwise shows the server or network message.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.RestartTrandePwdBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.ui.mine.present.RestartPwdTwoPresent;
import com.altedex.yunyou.util.FormatUtil;

import java.text.MessageFormat;

public class RestartPwdTwoActivity extends XActivity<RestartPwdTwoPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ver_code_view)
    VerificationCodeInputView verificationCodeView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_restart_pwd_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("重置交易密码");
        // The prompt embeds the stored phone as formatted by FormatUtil.formatPhoneTwo, and the
        // line break splits the prompt onto two lines.
        tvPhone.setText(MessageFormat.format("请为您的手机号{0}\n设置一个交易密码", FormatUtil.formatPhoneTwo(PreManager.instance(context).getPhone())));
    }

    @Override
    public RestartPwdTwoPresent newP() {
        return new RestartPwdTwoPresent();
    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                // Any input other than exactly six characters, including null, is ignored: no
                // progress dialog, no request and no error are shown.
                if (verificationCodeView.getCode() != null && verificationCodeView.getCode().length() == 6) {
                    // This is the progress dialog that DismissPg() closes in resetTradePwd,
                    // whichever branch runs there.
                    ShowPg();
                    getP().resetTradePwd(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(),
                            new RestartTrandePwdBody(verificationCodeView.getCode()));
                }
                break;
        }
    }

    public void resetTradePwd(boolean isSuccess, BaseModel mode, NetError error) {
        DismissPg();
        if (isSuccess) {
            // Network success is not enough: the body's code must be 0 before the reset counts as
            // done.
            if (mode.getCode() == 0) {
                showToast(context, "重置成功", 0);
                finish();
            } else {
                showToast(context, mode.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }
}
