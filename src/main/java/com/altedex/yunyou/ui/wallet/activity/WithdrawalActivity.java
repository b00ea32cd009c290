/*
 * Lets the user withdraw wallet balance to a bound bank card. initData reads the balance, name and
 * ID number from the launching intent, registers for bank-binding events and asks the presenter
 * for the bound card, whose answers come back through getBindBank(boolean, ...) and
 * withdrawal(...). Each edit of the amount is first normalized by checkText, then setElementStatus
 * checks it against the minimum of 20, the balance and whether card info has arrived, and enables
 * confirm only when all three pass. Confirm opens a PayFragment whose password callback,
 * onInputFinish, sends the request built from the stored card fields.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.WithdrawalBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.BindBankEvent;
import com.altedex.yunyou.mobel.GetBindBankInfoBean;
import com.altedex.yunyou.present.WithdrawalPresent;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.wallet.dialog.PayPwdDialog;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the password callback so that the PayFragment opened by inputPwdDialog hands the
 * entered password straight to onInputFinish.
 */
public class WithdrawalActivity extends XActivity<WithdrawalPresent> implements PayPwdView.InputCallBack {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.et_withdrawal)
    EditText etWithdrawal;
    @BindView(R.id.iv_x)
    ImageView iv_x;

    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.include_bind_bank)
    CardView includeBindBank;
    @BindView(R.id.cv_bank_info)
    CardView cvBankInfo;

    private PayPwdDialog payDialog;
    /**
     * Upper limit for the amount, taken from the intent; it stays 0 when the extra is absent.
     */
    private double balance;
    private boolean hint;
    /**
     * Kept after showing so the withdrawal response can dismiss the password sheet.
     */
    private PayFragment payFragment;
    private String bankLogo;
    private String bankName;
    /**
     * bankCode and bankCardNum both hold the card's account number: bankCode goes into the
     * withdrawal request, bankCardNum to the change-card screen.
     */
    private String bankCode;
    private String bankCardNum;
    /**
     * Stays null until a bind-bank response carries data, and while it is null setElementStatus
     * keeps confirm disabled whatever the amount.
     */
    private GetBindBankInfoBean bankInfo;
    private String name;
    private String idCardNo;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        initListener();
        // The guard matters because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getIntent() != null) {
            balance = getIntent().getDoubleExtra("balance", 0);
            name = getIntent().getStringExtra("name");
            idCardNo = getIntent().getStringExtra("idCardNo");
        }
        tvAvailableBalance.setText(MessageFormat.format("可用余额{0}元", balance));
        // The progress shown here is dismissed in the getBindBank response callback.
        ShowPg();
        getBindBank();
        // The bind prompt stays hidden until the response reports that no card is bound.
        includeBindBank.setVisibility(View.GONE);
    }

    private void getBindBank() {
        // User id and token come from PreManager, and the result arrives asynchronously in
        // getBindBank(boolean, GetBindBankInfoBean, String).
        getP().getBindBank(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initListener() {
        etWithdrawal.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    // An empty field shows the hint at 16sp, while a
                                                    // typed amount is enlarged to 35sp.
                                                    if (s.length() == 0) {
                                                        hint = true;
                                                        etWithdrawal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                                    } else {
                                                        hint = false;
                                                        etWithdrawal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                                                    }
                                                    // checkText may call setText, which re-enters this
                                                    // listener with the corrected text, so the inner
                                                    // pass has already validated the final value before
                                                    // this outer pass continues.
                                                    checkText(s);
                                                    setElementStatus();
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {

                                                }
                                            }
        );
    }

    // Keeps at most two decimals, turns a lone "." into "0." and drops digits after a leading zero.
    private void checkText(CharSequence s) {
        // Example: "12.345" has its dot at index 2 and 6-1-2=3 decimals, so it is cut to index 5,
        // giving "12.34", with the caret moved to the end.
        if ((s.toString()).contains(".")) {
            if (s.length() - 1 - (s.toString()).indexOf(".") > 2) {
                s = s.toString().subSequence(0, (s.toString()).indexOf(".") + 3);
                etWithdrawal.setText(s);
                etWithdrawal.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." and the caret is put after the dot at position 2.
        if ((s.toString().trim().substring(0).equals("."))) {
            s = "0" + s;
            etWithdrawal.setText(s);
            etWithdrawal.setSelection(2);
        }
        // Example: "05" is reset to "0", while "0.5" is kept because its second character is the
        // dot.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etWithdrawal.setText(s.subSequence(0, 1));
                etWithdrawal.setSelection(1);
                return;
            }
        }
    }

    /**
     * Checks run in order: empty, below 20, above balance, then card presence. With a balance of
     * 100, typing 15 shows the minimum error, 150 shows the over-balance error and 50 enables
     * confirm only once bankInfo is loaded.
     */
    private void setElementStatus() {
        if (TextUtils.isEmpty(etWithdrawal.getText().toString())) {
            iv_x.setVisibility(View.GONE);
            tvAvailableBalance.setText(MessageFormat.format("可用余额{0}元", balance));
            tvAvailableBalance.setTextColor(getResources().getColor(R.color._999999));
            // The empty state restores the normal button background but still leaves it disabled.
            btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_ffdd10_ffbf10_round8));
            btnConfirm.setEnabled(false);
        } else {
            iv_x.setVisibility(View.VISIBLE);
            // The minimum check comes first, so an amount under 20 reports that error even when
            // the balance is also lower.
            if (Double.parseDouble(etWithdrawal.getText().toString()) < 20) {
                tvAvailableBalance.setText("提现金额不能小于20");
                tvAvailableBalance.setTextColor(getResources().getColor(R.color.color_FF3D00));
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_round8_bfbfbf));
                btnConfirm.setEnabled(false);
            } else if (Double.parseDouble(etWithdrawal.getText().toString()) > balance) {
                tvAvailableBalance.setText("超过可提现余额");
                tvAvailableBalance.setTextColor(getResources().getColor(R.color.color_FF3D00));
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_round8_bfbfbf));
                btnConfirm.setEnabled(false);
            } else {
                tvAvailableBalance.setText(MessageFormat.format("可用余额{0}元", balance));
                tvAvailableBalance.setTextColor(getResources().getColor(R.color._999999));
                if (bankInfo == null) {
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_round8_bfbfbf));
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_ffdd10_ffbf10_round8));
                    btnConfirm.setEnabled(true);
                }
            }
        }
    }

    private void initTitle() {
        tvTitle.setText("提现");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public WithdrawalPresent newP() {
        return new WithdrawalPresent();
    }

    /**
     * Single handler for the six views that ButterKnife wires to it.
     */
    @OnClick({R.id.rl_back, R.id.btn_go_bind, R.id.btn_confirm, R.id.iv_x, R.id.tv_all, R.id.rl_update_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_go_bind:
                Bundle bundle = new Bundle();
                // Operation 1 is sent from the bind button and operation 2 from the change-card
                // row, and only the latter also passes the current card details.
                bundle.putInt("operation", 1);
                bundle.putString("name", name);
                bundle.putString("idCardNo", idCardNo);
                readyGo(BindBankActivity.class, bundle);
                break;
            case R.id.btn_confirm:
                inputPwdDialog();
                break;
            case R.id.iv_x:
                // Clearing the text fires the watcher, which hides this clear icon and disables
                // confirm.
                etWithdrawal.setText("");
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_ffdd10_ffbf10_round8));
                break;
            case R.id.tv_all:
                // A balance of 100 becomes the text "100.0", which the watcher then normalizes and
                // validates like typed input.
                etWithdrawal.setText(balance + "");
                break;
            case R.id.rl_update_bank:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("operation", 2);
                bundle1.putString("name", name);
                bundle1.putString("idCardNo", idCardNo);
                bundle1.putString("bankCardNum", bankCardNum);
                bundle1.putString("bankName", bankName);
                bundle1.putString("bankLogo", bankLogo);
                bundle1.putSerializable("bankInfo", bankInfo);
                readyGo(BindBankActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it shows progress and leads to view updates. It reloads the
     * card after the binding screen posts its event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindBankEvent(BindBankEvent event) {
        ShowPg();
        getBindBank();
    }

    private void inputPwdDialog() {
        payFragment = new PayFragment();
        payFragment.setPaySuccessCallBack(this);
        payFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Presenter callback for the bound-card request. A null data means no card, so the bind prompt
     * is shown. Otherwise the card is stored and setElementStatus is re-run so that an amount
     * typed before the response arrived can enable confirm.
     */
    public void getBindBank(boolean isSuccess, GetBindBankInfoBean bean, String errMsg) {
        DismissPg();
        if (isSuccess) {
            if (bean.getData() == null) {
                includeBindBank.setVisibility(View.VISIBLE);
                cvBankInfo.setVisibility(View.GONE);
            } else {
                bankInfo = bean;
                setElementStatus();
                includeBindBank.setVisibility(View.GONE);
                cvBankInfo.setVisibility(View.VISIBLE);
                bankCode = bean.getData().getBankAccount();
                bankName = bean.getData().getBankName();
                bankLogo = bean.getData().getBankUri();
                bankCardNum = bean.getData().getBankAccount();
                tvBankName.setText(bean.getData().getBankName());
                Glide.with(context).load(bean.getData().getBankUri()).into(ivBankLogo);
                // Shows only the last four characters of the account, e.g. "...1234" is displayed
                // as "尾号1234储蓄卡".
                tvBankCode.setText("尾号"+bean.getData().getBankAccount().substring(bean.getData().getBankAccount().length()-4)+"储蓄卡");
            }
        } else {
            showToast(this, errMsg, 2);
        }
    }

    /**
     * Presenter callback for the withdrawal request. The password sheet is dismissed on both
     * outcomes; success opens the result screen and closes this one, and failure shows the server
     * message.
     */
    public void withdrawal(boolean isSuccess, BaseHttpModel model, String errMsg) {
        DismissPg();
        if (payFragment != null) {
            payFragment.dismiss();
        }
        if (isSuccess) {
            readyGo(WithdrawalResultActivity.class);
            finish();
        } else {
            showToast(this, errMsg, 2);
        }
    }

    @Override
    public void onInputFinish(String password) {
        ShowPg();
        WithdrawalBody body = new WithdrawalBody();
        body.setAccount(bankCode);
        body.setBankName(bankName);
        body.setBankUri(bankLogo);
        body.setMoney(Double.parseDouble(etWithdrawal.getText().toString()));
        body.setPassword(password);
        getP().withdrawal(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus drops its reference when the screen
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
