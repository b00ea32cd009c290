package com.altedex.yunyou.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.WalletBean;
import com.altedex.yunyou.present.WalletPresent;
import com.altedex.yunyou.ui.login.LoginActivity;

public class WalletActivity extends XActivity<WalletPresent> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_totalMoney)
        TextView tvTotalMoney;
        @BindView(R.id.tv_addIncome)
        TextView tvAddIncome;
        @BindView(R.id.tv_yesterdayIncome)
        TextView tvYesterdayIncome;
        @BindView(R.id.tv_occupyMoney)
        TextView tvOccupyMoney;
        @BindView(R.id.tv_rechargeMoney)
        TextView tvRechargeMoney;


        @Override
        public int getLayoutId() {
                return R.layout.layout_wallet;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
                tvTitle.setText("我的钱包");
                // The request is sent on every initData call, using the stored user id and token.
                getP().myWallet(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        }

        @Override
        public WalletPresent newP() {
                return new WalletPresent();
        }

        /**
         * isTrue is true only from onNext, where bean is non-null; on failure bean is null and
         * netError is set.
         */
        public void myWallet(boolean isTrue, WalletBean bean, NetError netError) {
                if (isTrue && bean.getCode() == 0) {
                        // Appending an empty string turns each value into text, so setText never
                        // receives a number it would treat as a resource id.
                        tvTotalMoney.setText(bean.getData().getTotalMoney() + "");
                        tvAddIncome.setText(bean.getData().getAddIncome() + "");
                        tvYesterdayIncome.setText(bean.getData().getYesterdayIncome() + "");
                        tvOccupyMoney.setText(bean.getData().getOccupyMoney() + "");
                        tvRechargeMoney.setText(bean.getData().getRechargeMoney() + "");
                } else if (bean != null && bean.getCode() == -2) {
                        showToast(context, bean.getMsg(), 2);
                        // Overwrites the stored user id before going to login.
                        PreManager.instance(context).saveUserId("");
                        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from login
                        // cannot return to this wallet screen.
                        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                } else {
                        showToast(context, bean != null ? bean.getMsg() : netError.getErrorMessage(), 2);
                }
        }

        @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.btn_tx, R.id.tv_txDesc})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.iv_title_back:
                                finish();
                                break;
                        case R.id.btn_tx:
                        case R.id.tv_txDesc:
                        // All three entries show the same toast.
                        case R.id.iv_right:
                                showToast(context, "功能暂未开放...", 1);
                                break;
                }
        }
}
