/*
 * Handles both steps on one screen. btn_bind validates the card and the bank, sends a BindCardBody
 * and remembers the account and bank it sent; bindByUser then marks that pair bound. btn_confirm
 * checks that the pair on screen is still the bound one, then checks the amount, then opens
 * PayFragment. The password it returns arrives in onInputFinish, which sends the withdrawal.
 * withdrawal closes the progress and the sheet, and on success moves to the result screen.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.BindCardBody;
import com.altedex.yunyou.body.WithdrawalBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BankInfoBean;
import com.altedex.yunyou.present.WithdrawBindCardPresent;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.wallet.dialog.SelectBankDialog;

/**
 * Older one-screen form of binding a card and withdrawing to it (balance, name and idCardNo as
 * WithdrawalActivity gets them): the card is bound first, then the amount goes out with the trade
 * password.
 */
public class WithdrawBindCardActivity extends XActivity<WithdrawBindCardPresent> implements PayPwdView.InputCallBack {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_withdrawal)
    EditText etWithdrawal;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;

    /**
     * Read from the intent, 0 when missing, and never refreshed here, so the upper limit on the
     * amount is the value passed in.
     */
    private double balance;
    private String name;
    private String idCardNo;
    private String bankName;
    private String bankLogo;
    /**
     * bound becomes true only on a successful bind reply; boundAccount and boundBankName hold the
     * card and bank sent in the latest bind request.
     */
    private boolean bound;
    private String boundAccount;
    private String boundBankName;
    private BankInfoBean bankList;
    /**
     * Kept so that the withdrawal reply can dismiss the password sheet.
     */
    private PayFragment payFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_bind_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("提现");
        balance = getIntent().getDoubleExtra("balance", 0);
        name = getIntent().getStringExtra("name");
        idCardNo = getIntent().getStringExtra("idCardNo");
        tvName.setText(name);
        // Plain double concatenation, so 12.5 shows as "可用余额12.5元" and 100 as "可用余额100.0元".
        tvAvailableBalance.setText("可用余额" + balance + "元");
        getP().bankInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public WithdrawBindCardPresent newP() {
        return new WithdrawBindCardPresent();
    }

    @OnClick({R.id.rl_back, R.id.tv_bank_name, R.id.btn_bind, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bank_name:
                if (bankList == null || bankList.getData() == null) {
                    return;
                }
                SelectBankDialog dialog = new SelectBankDialog(context, bankList.getData());
                dialog.setOnSelectBankListener(bank -> {
                    bankName = bank.getBankName();
                    bankLogo = bank.getBankUri();
                    tvBankName.setText(bankName);
                });
                dialog.show();
                break;
            case R.id.btn_bind:
                if (TextUtils.isEmpty(etBankCard.getText().toString().trim())) {
                    showToast(context, "请输入银行卡号", 1);
                } else if (TextUtils.isEmpty(bankName)) {
                    showToast(context, "请选择开户银行", 1);
                } else {
                    BindCardBody body = new BindCardBody();
                    body.setName(name);
                    body.setIdCardNo(idCardNo);
                    body.setBankAccount(etBankCard.getText().toString().trim());
                    body.setBankName(bankName);
                    body.setBankUri(bankLogo);
                    // Reset before each request, so a failed bind leaves withdrawal blocked even
                    // after an earlier bind succeeded.
                    bound = false;
                    boundAccount = body.getBankAccount();
                    boundBankName = bankName;
                    ShowPg();
                    getP().getBindBank(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                }
                break;
            case R.id.btn_confirm:
                String money = etWithdrawal.getText().toString().trim();
                double amount;
                try {
                    // Unparsable text counts as 0 and then fails the minimum check, so "abc" gives
                    // the too-small toast.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // Editing the card number or picking another bank after binding makes the screen
                // differ from the bound pair, which asks for a bind again.
                if (!bound || !TextUtils.equals(etBankCard.getText().toString().trim(), boundAccount)
                        || !TextUtils.equals(bankName, boundBankName)) {
                    showToast(context, "请先绑定银行卡", 1);
                } else if (TextUtils.isEmpty(money) || amount < 20) {
                    showToast(context, "提现金额不能小于20", 1);
                } else if (amount > balance) {
                    showToast(context, "超过可提现余额", 1);
                } else {
                    payFragment = new PayFragment();
                    // This activity receives onInputFinish when the password has been entered.
                    payFragment.setPaySuccessCallBack(this);
                    payFragment.show(getSupportFragmentManager(), "Pay");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onInputFinish(String password) {
        WithdrawalBody body = new WithdrawalBody();
        // The card and bank are read from the views again at send time; confirm matched them
        // against the bound pair just before the sheet opened.
        body.setAccount(etBankCard.getText().toString().trim());
        body.setBankName(bankName);
        body.setBankUri(bankLogo);
        body.setMoney(Double.parseDouble(etWithdrawal.getText().toString().trim()));
        body.setPassword(password);
        ShowPg();
        getP().withdrawal(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    public void bankInfo(boolean isSuccess, BankInfoBean bean, String msg) {
        if (isSuccess) {
            bankList = bean;
        } else {
            showToast(context, msg, 2);
        }
    }

    public void bindByUser(boolean isSuccess, BaseHttpModel model, String msg) {
        DismissPg();
        if (isSuccess) {
            bound = true;
            showToast(context, "绑定成功", 0);
        } else {
            showToast(context, msg, 2);
        }
    }

    public void withdrawal(boolean isSuccess, BaseHttpModel model, String msg) {
        DismissPg();
        // The sheet is dismissed on either outcome, so after a failure the user starts again from
        // confirm.
        if (payFragment != null) {
            payFragment.dismiss();
        }
        if (isSuccess) {
            readyGo(WithdrawalResultActivity.class);
            // Finishing after readyGo removes this form, so going back from the result screen does
            // not return to it.
            finish();
        } else {
            showToast(context, msg, 2);
        }
    }
}
