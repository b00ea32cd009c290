/*
 * Final screen after a withdrawal is submitted: it has no presenter (newP returns null) and only
 * sets the title and handles two buttons. Leaving by the back area or the finish button posts a
 * FreshWalletInfoEvent on the default EventBus before closing, so every subscriber to that event
 * is told.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.event.FreshWalletInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交结果
 */
public class WithdrawalResultActivity extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_result;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        tvTitle.setText("提现");
    }

    @OnClick({R.id.rl_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids share one branch, so back and finish behave the same.
            case R.id.rl_back:
            case R.id.btn_finish:
                EventBus.getDefault().post(new FreshWalletInfoEvent());
                finish();
                break;
            default:
                break;
        }
    }
}
