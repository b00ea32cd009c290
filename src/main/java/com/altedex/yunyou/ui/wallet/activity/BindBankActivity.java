/*
 * Lets the user enter a card number and pick a bank, then sends both, with the holder's name and
 * ID number, to the presenter's bindByUser request. The steps run in order: initData reads the
 * extras and asks for the bank list, bankInfo stores that list, and the bank row opens a picker
 * only once the list is stored. The confirm button then validates the form and submits it, and
 * bindByUser closes the progress and reports the outcome.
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
import com.altedex.yunyou.body.BindUserBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.BindBankEvent;
import com.altedex.yunyou.mobel.BankInfoBean;
import com.altedex.yunyou.present.BindBankPresent;
import com.altedex.yunyou.ui.wallet.dialog.BindBankSuccessDialog;
import com.altedex.yunyou.ui.wallet.dialog.SelectBankDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds (operation 1) or changes (operation 2) the withdrawal card of the signed holder (name,
 * idCardNo). The bank is chosen from bankInfo; a change starts from the current card. On success
 * BindBankEvent makes the withdrawal screen reload its card.
 */
public class BindBankActivity extends XActivity<BindBankPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    /**
     * name and idCardNo come only from the extras and are sent unchanged, because the screen has
     * no field for editing either.
     */
    private String name;
    private String idCardNo;
    /**
     * Filled from the extras on a change and replaced by each pick in the dialog. An empty
     * bankName blocks confirm.
     */
    private String bankName;
    private String bankLogo;
    /**
     * Null until the bank list request succeeds. While it is null, or holds no data, a tap on the
     * bank row is ignored.
     */
    private BankInfoBean bankList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any value other than 2 is handled as a new binding, and that includes a missing extra,
        // which falls back to 1.
        int operation = getIntent().getIntExtra("operation", 1);
        name = getIntent().getStringExtra("name");
        idCardNo = getIntent().getStringExtra("idCardNo");
        tvTitle.setText(operation == 2 ? "更换银行卡" : "绑定银行卡");
        tvName.setText(name);
        if (operation == 2) {
            bankName = getIntent().getStringExtra("bankName");
            bankLogo = getIntent().getStringExtra("bankLogo");
            // A change prefills the current card number, which the user may still edit before
            // confirming.
            etBankCard.setText(getIntent().getStringExtra("bankCardNum"));
            tvBankName.setText(bankName);
        }
        // The request is made on every start. A failure only shows a toast and leaves bankList
        // null, so no bank can be picked until the screen is opened again.
        getP().bankInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public BindBankPresent newP() {
        return new BindBankPresent();
    }

    @OnClick({R.id.rl_back, R.id.tv_bank_name, R.id.btn_confirm})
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
                // The pick sets the name and the logo together, so the pair sent on confirm always
                // comes from the same bank entry.
                dialog.setOnSelectBankListener(bank -> {
                    bankName = bank.getBankName();
                    bankLogo = bank.getBankUri();
                    tvBankName.setText(bankName);
                });
                dialog.show();
                break;
            case R.id.btn_confirm:
                String card = etBankCard.getText().toString().trim();
                // The card number is only checked for being non-empty after trimming; no length or
                // digit check is made here.
                if (TextUtils.isEmpty(card)) {
                    showToast(context, "请输入银行卡号", 1);
                } else if (TextUtils.isEmpty(bankName)) {
                    showToast(context, "请选择开户银行", 1);
                } else {
                    BindUserBody body = new BindUserBody();
                    body.setName(name);
                    body.setIdCardNo(idCardNo);
                    body.setBankAccount(card);
                    body.setBankName(bankName);
                    body.setBankUri(bankLogo);
                    // The progress shown here is closed at the start of bindByUser.
                    ShowPg();
                    getP().bindByUser(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                }
                break;
            default:
                break;
        }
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
            // The event is posted before the dialog appears, so listeners reload even if the
            // dialog is closed without its return button.
            EventBus.getDefault().post(new BindBankEvent());
            BindBankSuccessDialog dialog = new BindBankSuccessDialog(context);
            // The dialog's return button finishes this screen; until then the screen stays open
            // behind the dialog.
            dialog.setOnReturnClickListener(this::finish);
            dialog.show();
        } else {
            showToast(context, msg, 2);
        }
    }
}
