/*
 * Runs the sign-up screen. It checks the phone number, code, password, confirmation and invite
 * code, then asks the presenter to register. A tap on the send-code text asks the presenter for a
 * verification code. The presenter reports back through sendVerifyCode, which starts a 60-second
 * countdown on that text, and through register, which saves the phone and closes the screen on
 * success. The eye icons switch each password field between hidden and plain text.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.RegisterBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.RegisterPresent;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.ValidationUtils;

import java.text.MessageFormat;

public class RegisterActivity extends XActivity<RegisterPresent> {


    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.user_id)
    TextInputEditText editUserName;
    @BindView(R.id.edit_configPwd)
    TextInputEditText editConfigPwd;
    @BindView(R.id.edit_passWord)
    TextInputEditText editPassWord;
    @BindView(R.id.pwd_iv)
    ImageView pwdIv;
    /**
     * Eye icon of the confirmation field; pwdIv belongs to the password field.
     */
    @BindView(R.id.verify_pwd_iv)
    ImageView pwd_iv;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.edit_inviteCode)
    TextInputEditText editInviteCode;
    Bundle bundle;
    Bitmap codeBitmap;
    private boolean isHidden = true;
    ImageView ivCodeDialog;


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("注册");
    }

    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    /**
     * 获取验证码
     */
    private void getValidateCode() {
        // Sends the phone number with the fixed value 0 as the second SendCodeBody argument. The
        // reply arrives in sendVerifyCode.
        getP().sendVerifyCode(new SendCodeBody(editUserName.getText().toString(), 0));
    }

    @OnClick({R.id.rl_back, R.id.btn_login, R.id.btn_register, R.id.tv_sendCode, R.id.rl_pwd, R.id.rl_pwd_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.btn_login:
                finish();
                break;
            case R.id.btn_register:
                // Checks run in this order and stop at the first failure, so only one field shows
                // an error. For example, a valid phone with an empty code marks only the code
                // field and sends nothing.
                if ("".equals(editUserName.getText().toString())){
                    editUserName.setError("请输入手机号码");
                    return;
                }
                if (!ValidationUtils.isMobile(editUserName.getText().toString())){
                    editUserName.setError("请输入正确的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())){
                    editCode.setError("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(editPassWord.getText().toString())){
                    editPassWord.setError("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(editConfigPwd.getText().toString())){
                    editConfigPwd.setError("请确认密码");
                    return;
                }
                if (StringUtils.isEmpty(editInviteCode.getText().toString())){
                    editInviteCode.setError("请输入邀请码");
                    return;
                }
                // Matching is checked only after every field is filled, and the mismatch error
                // goes on the confirmation field.
                if (!StringUtils.equals(editPassWord.getText().toString(),editConfigPwd.getText().toString())){
                    editConfigPwd.setError("两次密码输入不一致");
                    return;
                }
                // RegisterBody takes code, invite code, password and phone in that order.
                getP().register(
                        new RegisterBody(editCode.getText().toString(),
                                editInviteCode.getText().toString(),
                                editPassWord.getText().toString(),
                                editUserName.getText().toString()));
                break;
            case R.id.rl_pwd:
                showPwd(editPassWord, pwdIv);
                break;
            case R.id.rl_pwd_again:
                showPwd(editConfigPwd, pwd_iv);
                break;
            case R.id.tv_sendCode:
                // The same two phone checks guard the code request, so no code is requested for an
                // empty or invalid number.
                if ("".equals(editUserName.getText().toString())){
                    editUserName.setError("请输入手机号码");
                    return;
                }if (!ValidationUtils.isMobile(editUserName.getText().toString())){
                     editUserName.setError("请输入正确的手机号码");
                    return;
                }
                getValidateCode();
                break;

        }
    }

    /**
     * 显示或隐藏密码
     */
    protected void showPwd(EditText mEditTextChar, ImageView showPwd) {
        // Each field keeps its own shown state in its tag, so a tap only flips the tapped field.
        if (!Boolean.TRUE.equals(mEditTextChar.getTag())) {
            // An untagged field counts as hidden, so the first tap shows plain text and the
            // open-eye icon.
            mEditTextChar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPwd.setImageResource(R.mipmap.icon_open_pwd);
        } else {
            mEditTextChar.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPwd.setImageResource(R.mipmap.icon_close_pwd);
        }
        mEditTextChar.setTag(!Boolean.TRUE.equals(mEditTextChar.getTag()));
        mEditTextChar.postInvalidate();
        // Moves the cursor to the end of the text after the switch, so typing continues where the
        // text ends.
        CharSequence charSequence = mEditTextChar.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


    /**
     * 发送验证码
     */
    public void sendVerifyCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            // The countdown starts only when the server returns code 0. A non-zero code shows the
            // server message, and a failed request shows the error message.
            if (model.getCode() == 0) {

                countDownTimer.start();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Counts 60 seconds in one-second ticks. It is started only from sendVerifyCode and cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 59,400 ms left shows 59, and the first tick near
            // 60,000 ms shows 60.
            String second = "" + (int) (millisUntilFinished / 1000);
            tvSendCode.setText(MessageFormat.format("{0}秒...", second));
            tvSendCode.setTextColor(getResources().getColor(R.color.bg_gray));
            // Disabled on every tick so the code cannot be requested again until onFinish
            // re-enables it.
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(getResources().getColor(R.color.color_AF5C00));
            tvSendCode.setEnabled(true);
        }
    };

    /**
     * 注册
     */
    public void register(boolean isSuccess, BaseHttpModel model, String errorMsg) {
        // Code 0 means success: the phone number is stored in PreManager and the screen closes.
        // Other codes show the server message, and request failures show errorMsg.
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "注册成功", 0);
                PreManager.instance(context).savePhone(editUserName.getText().toString());
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, errorMsg, 2);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no pending tick updates the send-code text after the screen is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_register;
    }

}
