/*
 * Shown after a joint task is created. initData sets the header, makes the right-hand action
 * visible and asks the presenter for data using the stored user id and token. The presenter
 * answers through centerData. On code 0 it fills the expiry text with the hour count from the
 * response; on code -2 it clears the stored user id and restarts at the login screen. The
 * right-hand action opens ShareUsernameActivity with type 2 and closes this screen.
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

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CreateDataBean;
import com.altedex.yunyou.present.CreateDataPresent;
import com.altedex.yunyou.ui.login.LoginActivity;

import java.text.MessageFormat;

public class CreateShareUsernameSuccessActivity  extends XActivity<CreateDataPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @Override
    public int getLayoutId() {
        return R.layout.layout_create_username_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("创建联合任务");
        tvRight.setText("切换投入方");
        tvRight.setVisibility(View.VISIBLE);
        getP().centerData(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public CreateDataPresent newP() {
        return new CreateDataPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // The bundle is created on every click but filled only in the right-hand action branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // Passes type 2 to ShareUsernameActivity before this screen finishes.
                bundle.putInt("type", 2);
                readyGo(ShareUsernameActivity.class, bundle);
                finish();
                break;
        }
    }

    public void centerData(boolean isSuccess, CreateDataBean model, NetError error) {
        // MessageFormat puts the hour value in place of {0}; for example, 24 yields the sentence
        // with 24 hours. Any other failure leaves tv_time as the layout set it, with no message
        // shown.
        if (isSuccess && model.getCode() == 0) {
            tv_time.setText(MessageFormat.format("超过{0}小时发起方未确认则该请求失效",model.getData().getHour()));
        } else if (model != null && model.getCode() == -2) {
            showToast(context, model.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
