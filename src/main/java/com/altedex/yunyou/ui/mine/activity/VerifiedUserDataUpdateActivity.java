/*
 * Lets the user view their verification data and edit the account field before submitting it.
 * initData asks the presenter for the user's details, and detail() fills the name, masked card
 * number and editable field. The commit button sends the edited value plus the displayed name
 * through authUpdate on the presenter, whose reply comes back in authUpdate(). In both callbacks a
 * response code of -2 clears the stored user id and restarts the login screen in a fresh task.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.VerifiedUserUpdateBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.VerifiedUserDataUpdatePresent;
import com.altedex.yunyou.ui.login.LoginActivity;

public class VerifiedUserDataUpdateActivity extends XActivity<VerifiedUserDataUpdatePresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_cardCode)
    TextView tvCardCode;
    /**
     * An editable input, unlike the other fields; its text is what gets submitted.
     */
    @BindView(R.id.tv_aliName)
    TextInputEditText tvAliName;
    @Override
    public int getLayoutId() {
        return R.layout.layout_verified_userdata_update;
    }

    @Override
    public VerifiedUserDataUpdatePresent newP() {
        return new VerifiedUserDataUpdatePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("实名认证");
        getP().detail(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());

    }

    /**
     * Code 0 fills the views. Code -2 sends the user back to login. Any other reply is ignored
     * here, with no message shown.
     */
    public void detail(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            UserData.saveUserData(context, model.getData());
            tvUserName.setText(model.getData().getUserName());
            try {
                // Same masking as the read-only screen: the first character, 14 stars, then
                // characters from index 16 on. Values shorter than 16 characters throw and are
                // skipped.
                String cardCode = model.getData().getIdCardMember().substring(0, 1) +
                        "**************" +
                        model.getData().getIdCardMember().substring(16, model.getData().getIdCardMember().length());
                tvCardCode.setText(cardCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tvAliName.setText(model.getData().getAlipayPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (model != null && model.getCode() == -2) {
            showToast(context,model.getMsg(),2);
            // Blanking the stored user id runs before the login screen is launched.
            PreManager.instance(context).saveUserId("");
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // back cannot return to this screen.
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }


    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // The body is built from the current text of the editable field and the displayed
                // user name, so submitting before detail() arrives sends whatever the views hold
                // at that moment.
                getP().authUpdate(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(),
                        new VerifiedUserUpdateBody(tvAliName.getText().toString(),tvUserName.getText().toString()));
                break;
        }
    }

    /**
     * Code 0 confirms and closes the screen. Code -2 forces a new login. Any other non-null reply
     * shows the server's message so the user can correct input. A failure with a null model does
     * nothing.
     */
    public void authUpdate(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            showToast(context,"修改成功",0);
            finish();
        } else if (model != null && model.getCode() == -2) {
            showToast(context,model.getMsg(),2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else if (model != null){
            showToast(context,model.getMsg(),1);
        }
    }
}
