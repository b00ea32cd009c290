/*
 * Shows the balance and sends the withdraw button to the contract step or the withdrawal screen,
 * depending on the signer state. loadData sends the wallet request and the signer request
 * together. myWalletInfo updates the balance and closes the progress, while signUserInfo stores
 * the signer. EventBus registration in initData and removal in onDestroy keep freshWalletInfo live
 * for this screen's lifetime.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshWalletInfoEvent;
import com.altedex.yunyou.mobel.SignUserInfoBean;
import com.altedex.yunyou.mobel.WalletInfoBean;
import com.altedex.yunyou.present.WalletInfoPresent;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包: the balance, and the way to withdrawal (after the withdrawal contract is signed), to the
 * balance details and to the withdrawal records. Reloads when a withdrawal posts
 * FreshWalletInfoEvent.
 */
public class WalletActivity extends XActivity<WalletInfoPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Starts at 0 and keeps the last successful value; a reply without data leaves it unchanged.
     */
    private double balance;
    /**
     * Overwritten by every successful signer reply, so a reply without data sets it back to null.
     */
    private SignUserInfoBean.DataBean signInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的钱包");
        // The guard stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // MessageFormat formats the double for the default locale, so 0 shows as "0", 1234.5 as
        // "1,234.5" and 12.3456 as "12.346".
        tvBalance.setText(MessageFormat.format("{0}", balance));
        loadData();
    }

    @Override
    public WalletInfoPresent newP() {
        return new WalletInfoPresent();
    }

    private void loadData() {
        // Only myWalletInfo dismisses the progress, so it closes when the wallet reply arrives,
        // whatever state the signer reply is in.
        ShowPg();
        getP().myWalletInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().signUserInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @OnClick({R.id.rl_back, R.id.btn_withdraw, R.id.rl_balance_details, R.id.rl_withdrawal_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // signInfo stays null until the signer reply arrives, so a tap before then also
                // opens the contract step.
                if (signInfo == null) {
                    // No contract yet: it is signed first.
                    readyGo(WithdrawalApplyOneActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The withdrawal screen gets the balance as last loaded here; it is not
                    // fetched again before leaving.
                    bundle.putDouble("balance", balance);
                    bundle.putString("name", signInfo.getName());
                    bundle.putString("idCardNo", signInfo.getIdCardNo());
                    readyGo(WithdrawalActivity.class, bundle);
                }
                break;
            case R.id.rl_balance_details:
                readyGo(BalanceDetailsListActivity.class);
                break;
            case R.id.rl_withdrawal_record:
                readyGo(WithdrawalRecordActivity.class);
                break;
            default:
                break;
        }
    }

    public void myWalletInfo(boolean isSuccess, WalletInfoBean bean, String msg) {
        DismissPg();
        if (isSuccess) {
            if (bean.getData() != null) {
                balance = bean.getData().getBalance();
            }
            tvBalance.setText(MessageFormat.format("{0}", balance));
        } else {
            showToast(context, msg, 2);
        }
    }

    public void signUserInfo(boolean isSuccess, SignUserInfoBean bean, String msg) {
        if (isSuccess) {
            signInfo = bean.getData();
        } else {
            showToast(context, msg, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshWalletInfo(FreshWalletInfoEvent event) {
        // Reloads both the balance and the signer. After WithdrawalApplyOneActivity posts this
        // event, the withdraw button moves on to WithdrawalActivity once the replies arrive.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
