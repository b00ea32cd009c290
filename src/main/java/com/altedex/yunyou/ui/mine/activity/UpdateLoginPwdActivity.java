/*
 * Sets up a login-password change screen with three text inputs for the old password, the new
 * password and its confirmation, under a title set in initData, and closes when the back arrow is
 * tapped.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.present.UpdateLoginPwdPresent;

public class UpdateLoginPwdActivity extends XActivity<UpdateLoginPwdPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_oldPwd)
    TextInputEditText editOldPwd;
    @BindView(R.id.edit_passWord)
    TextInputEditText editPassWord;
    /**
     * Input for repeating the new password.
     */
    @BindView(R.id.edit_configPwd)
    TextInputEditText editConfigPwd;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("修改登录密码");
    }

    @Override
    public UpdateLoginPwdPresent newP() {
        return new UpdateLoginPwdPresent();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain edit_oldPwd, edit_passWord, edit_configPwd and btn_commit, or
        // binding throws when the screen opens.
        return R.layout.layout_update_transaction_pwd;
    }


    /**
     * Only the back arrow and the commit button are routed here.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                break;
        }
    }

    public void updateLoginPwd(boolean isLoad, BaseModel baseModel, NetError error) {
    }

}
