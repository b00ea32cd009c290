/*
 * Screen for resetting or changing the login password. initData picks one of two titles from the
 * "titleType" extra. onViewClicked checks the input, then asks the presenter either to send a
 * verification code or to submit the new password. The presenter reports back through
 * sendVerifyCode and forgetPwd. A successful code request starts a 60-second countdown that
 * disables the send button until it ends, and a successful reset closes the screen; the countdown
 * is cancelled in onDestroy.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ForgetPwdBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.ForgetPwdPresent;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;

public class ForGetPasswordActivity extends XActivity<ForgetPwdPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.user_id)
    TextInputEditText userId;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.pwd_iv)
    ImageView pwdIv;
    @BindView(R.id.verify_pwd_iv)
    ImageView pwd_iv;
    @BindView(R.id.edit_passWord)
    TextInputEditText editPassWord;
    @BindView(R.id.edit_configPwd)
    TextInputEditText editConfigPwd;

    private String titleType, phone;
    private boolean isHidden = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleType = getIntent().getStringExtra("titleType");
        // Only the exact value "100" selects the first title; a missing extra, an empty string or
        // any other value falls through to the second title.
        if (!StringUtils.isEmpty(titleType) && "100".equals(titleType)) {
            tvTitle.setText("忘记密码");
        } else {
            tvTitle.setText("修改登录密码");
        }

        phone = PreManager.instance(context).getPhone();
    }

    @Override
    public ForgetPwdPresent newP() {
        return new ForgetPwdPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_forget_pwd;
    }

    /**
     * One handler serves all five bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_back, R.id.btn_commit, R.id.rl_pwd, R.id.rl_pwd_again, R.id.tv_sendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure, so only one field
                // shows an error at a time. The phone number is checked last and reported by a
                // toast rather than a field error.
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }

                if (StringUtils.isEmpty(editPassWord.getText().toString())) {
                    editPassWord.setError("请设置新登录密码");
                    return;
                }

                if (StringUtils.isEmpty(editConfigPwd.getText().toString())) {
                    editConfigPwd.setError("请再次输入新登录密码");
                    return;
                }

                // The comparison runs only after both fields are non-empty; for example, "abc1"
                // and "abc2" put the mismatch error on the confirmation field.
                if (!StringUtils.equals(editPassWord.getText().toString(), editConfigPwd.getText().toString())) {
                    editConfigPwd.setError("两次密码输入不一致");
                    return;
                }

                // The request body carries the code, the new password and the phone number typed
                // into the userId field, in that order.
                if (!StringUtils.isEmpty(userId.getText().toString()))
                    getP().forgetPwd(new ForgetPwdBody(editCode.getText().toString(),
                            editPassWord.getText().toString(), userId.getText().toString()));
                else
                    showToast(context, "请输入手机号", Toast.LENGTH_LONG);
                break;
            case R.id.rl_pwd:
                showPwd(editPassWord, pwdIv);
                break;
            case R.id.rl_pwd_again:
                showPwd(editConfigPwd, pwd_iv);
                break;
            case R.id.tv_sendCode:
                // Clicks during the countdown never reach this branch, because onTick disables the
                // view.
                if (!StringUtils.isEmpty(userId.getText().toString()))
                    getP().sendVerifyCode(new SendCodeBody(userId.getText().toString(), 1));
                else
                    showToast(context, "请输入手机号", Toast.LENGTH_LONG);
                break;
        }
    }

    //控制密码的显示和隐藏
    protected void showPwd(EditText pwd, ImageView imageView) {
        // Each field's own transformation method decides whether it is shown or hidden, so
        // tapping one field does not affect the other.
        if (!(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod)) {
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.icon_open_pwd);
        } else {
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.icon_close_pwd);
        }
        isHidden = !isHidden;
        //密码显示切换后将EditText的游标置于密码的后方
        pwd.postInvalidate();
        CharSequence charSequence = pwd.getText();
        // A selection can only be set on Spannable text, so other CharSequence types are left with
        // the cursor where it was.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the whole seconds left (for
     * example, 45300 ms remaining gives "45"), greys the send button and disables it; onFinish
     * restores the label, the colour and the clicks.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String seconds = String.valueOf((int) (millisUntilFinished / 1000));
            tvSendCode.setText(MessageFormat.format("{0}秒...", seconds));
            tvSendCode.setTextColor(getResources().getColor(R.color.bg_gray));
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
     * The countdown starts only when the request completed and the code is 0. Any other code shows
     * the server message. When pull is false the error message is shown.
     */
    public void sendVerifyCode(boolean pull, BaseModel model, NetError error) {
        // model is read only when pull is true, and error only when it is false.
        if (pull) {
            if (model.getCode() == 0) {
                countDownTimer.start();
            } else
                showToast(context, model.getMsg(), Toast.LENGTH_LONG);
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks or onFinish from updating the views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void forgetPwd(boolean pull, BaseModel model, NetError error) {
        if (pull) {
            // On success the toast is shown and the screen closes; when pull is false this method
            // shows nothing.
            if (model.getCode() == 0) {
                showToast(context, "修改成功", Toast.LENGTH_SHORT);
                finish();
            } else
                showToast(context, model.getMsg(), Toast.LENGTH_LONG);
        }
    }
}
