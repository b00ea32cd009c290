/*
 * Shows the signed-in user's verification details read-only. On first creation and again on every
 * restart it asks the presenter for the user's details with the stored user id and token. The
 * presenter answers through detail(), which saves the returned data and fills the text views,
 * masking the ID-card number. The back row is the only click handled.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.VerifiedUserDataPresent;

public class VerifiedUserDataActivity extends XActivity<VerifiedUserDataPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_verified_userdata;
    }

    /**
     * Filled by the generated binding before initData runs; null again after unbinding.
     */
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_cardCode)
    TextView tvCardCode;
    @BindView(R.id.tv_aliName)
    TextView tvAliName;

    @Override
    public VerifiedUserDataPresent newP() {
        return new VerifiedUserDataPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("认证信息");
        // The result arrives asynchronously through detail().
        getP().detail(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());

    }

    /**
     * 重写，页面重新进入时会调用此方法
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again whenever the activity comes back from the stopped state, so edits made on
        // another screen appear on return.
        getP().detail(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());
    }

    /**
     * Only a successful call with response code 0 changes anything. Any other outcome leaves the
     * views as they were and shows no message.
     */
    public void detail(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            // The saved copy is written before the views are filled, so it is stored even if a
            // display step below throws.
            UserData.saveUserData(context, model.getData());
            tvUserName.setText(model.getData().getUserName());
            // A value of 1 selects the first label; any other value, including unset, selects the
            // second.
            tvSex.setText(model.getData().getGander() == 1 ? "男" : "女");
            tvCardType.setText("身份证");
            try {
                // Keeps the first character and everything from index 16 on, with 14 stars
                // between; an 18-character value "ABCDEFGHIJKLMNOPQR" becomes "A" plus 14 stars
                // plus "QR". A null or shorter value throws, and the catch leaves the old text.
                String cardCode = model.getData().getIdCardMember().substring(0, 1) +
                        "**************" +
                        model.getData().getIdCardMember().substring(16, model.getData().getIdCardMember().length());
                tvCardCode.setText(cardCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Guarded separately so a failure here does not undo the masked number already
                // shown.
                tvAliName.setText(model.getData().getAlipayPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only rl_back is wired through the annotation; other ids fall through silently.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
