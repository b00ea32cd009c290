/*
 * Lets a user change the transaction password by checking three fields when commit is tapped, and
 * asks the presenter to send the request only when every check passes. The request carries the
 * stored user id, the token and a body built from the new and old passwords. Two row taps switch
 * the new and confirm fields between plain and masked text. The outcome arrives in updateTradePwd,
 * which closes the screen only when the server code is 0.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.UdpateTransactionPwdBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.UpdateTrandePwdPresent;
import com.altedex.yunyou.util.StringUtils;

/**
 * @ description:    修改交易密码
 */
public class UpdateTransactionPwdActivity extends XActivity<UpdateTrandePwdPresent> {
    @BindView(R.id.edit_oldPwd)
    TextInputEditText editOldPwd;
    @BindView(R.id.edit_passWord)
    TextInputEditText editPassWord;
    @BindView(R.id.edit_configPwd)
    TextInputEditText editConfigPwd;
    @BindView(R.id.pwd_iv)
    ImageView pwdIv;
    /**
     * The field named pwd_iv is bound to verify_pwd_iv and is the eye icon for the confirm field,
     * while pwdIv is the icon for the new-password field.
     */
    @BindView(R.id.verify_pwd_iv)
    ImageView pwd_iv;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    /**
     * Flipped on every toggle of either field, so it follows neither field's state on its own.
     */
    private boolean isHidden = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改交易密码");
    }

    @Override
    public UpdateTrandePwdPresent newP() {
        return new UpdateTrandePwdPresent();
    }

    @OnClick({R.id.btn_commit, R.id.rl_back, R.id.rl_pwd, R.id.rl_pwd_again
    })
    public void onViewClicked(View v) {
        // All four bound click views arrive here and are told apart by id.
        switch (v.getId()) {
            case R.id.btn_commit:
                // Each failed check marks one field and returns, so only the first problem shows;
                // e.g. old "1", new "123456", confirm "123457" passes four checks and fails only
                // the match check on the confirm field.
                if (StringUtils.isEmpty(editOldPwd.getText().toString())) {
                    editOldPwd.setError("请输入旧密码");
                    return;
                }
                if (StringUtils.isEmpty(editPassWord.getText().toString())) {
                    editPassWord.setError("请输入新密码");
                    return;
                }
                // This rejects a new password that is not exactly 6 digits, for example "12345" or
                // "abcdefgh".
                if (!editPassWord.getText().toString().matches("\\d{6}")) {
                    editPassWord.setError("交易密码必须设置六位数字");
                    return;
                }
                if (StringUtils.isEmpty(editConfigPwd.getText().toString())) {
                    editConfigPwd.setError("请输入确认密码");
                    return;
                }
                if (!StringUtils.equals(editPassWord.getText().toString(), editConfigPwd.getText().toString())) {
                    editConfigPwd.setError("两次密码输入不一致");
                    return;
                }

                // The body takes the new password first and the old one second, and the confirm
                // value is not sent.
                getP().updateTradePwd(
                        PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), new UdpateTransactionPwdBody(
                                editPassWord.getText().toString(), editOldPwd.getText().toString()));
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_pwd:
                showPwd(editPassWord, pwdIv);
                break;


            case R.id.rl_pwd_again:
                showPwd(editConfigPwd, pwd_iv);
                break;


        }
    }

    /**
     * Switches one field between plain and masked text and swaps its icon to match.
     */
    protected void showPwd(EditText editText, ImageView iconPwd) {
        // Each field's own state decides the toggle, so the first tap on either toggle reveals that
        // field's text and shows the open-eye icon.
        if (!(editText.getTransformationMethod() instanceof HideReturnsTransformationMethod)) {
            //设置EditText文本为可见的
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iconPwd.setImageResource(R.mipmap.icon_open_pwd);
        } else {
            //设置EditText文本为隐藏的
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iconPwd.setImageResource(R.mipmap.icon_close_pwd);
        }

        isHidden = !isHidden;
        //切换后将EditText光标置于末尾
        editText.postInvalidate();
        // Changing the transformation method can move the cursor, so it is put back at the end
        // when the text is Spannable; for "123456" the caret goes to position 6.
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * A transport success still depends on the server code: 0 toasts and closes the screen, and
     * any other code shows the server message while the screen stays open; a transport failure
     * shows the NetError message.
     */
    public void updateTradePwd(boolean isSuc, BaseModel model, NetError error) {
        if (isSuc) {
            if (model.getCode() == 0) {
                showToast(context, "修改成功", 0);
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_update_transaction_pwd;
    }
}
