/*
 * Collects where the seller wants to be paid: an Alipay account with its name, a bank card with
 * its holder, or both. The constructor stores the last values, and onCreate puts them into the
 * boxes, so a repeat visit starts filled in. On confirm the boxes are trimmed and checked in
 * pairs, a code is chosen, and the listener receives that code with all four texts. The dialog
 * stays open after confirm so the caller can close it once it has used the values; the cancel icon
 * closes it.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.util.ToastUtil;

import com.altedex.yunyou.R;

/**
 * 收款方式 for a sell order: an Alipay account with its name and/or a bank card with the holder's
 * name, filled with the values given last time. Confirm reports 1 (Alipay), 2 (bank) or 3 (both)
 * with the four texts; the caller closes the dialog.
 */
public class IssueBuyDialog extends Dialog {

    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;

    /**
     * Kept only for the toast shown when nothing is filled in.
     */
    private Context context;
    private String alipayAccount;
    private String alipayName;
    private String bankCode;
    private String realName;

    /**
     * Any of the four values may be null; TextView.setText(null) shows an empty box.
     */
    public IssueBuyDialog(@NonNull Context context, String alipayAccount, String alipayName, String bankCode, String realName) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
        this.bankCode = bankCode;
        this.realName = realName;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_issue_buy);
        ButterKnife.bind(this);
        etAlipayAccount.setHint("请输入支付宝账号");
        etAlipayName.setHint("请输入支付宝姓名");
        etBankCode.setHint("请输入银行卡号");
        etRealName.setHint("请输入持卡人姓名");
        etAlipayAccount.setText(alipayAccount);
        etAlipayName.setText(alipayName);
        etBankCode.setText(bankCode);
        etRealName.setText(realName);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @OnClick({R.id.iv_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                String account = etAlipayAccount.getText().toString().trim();
                String name = etAlipayName.getText().toString().trim();
                String code = etBankCode.getText().toString().trim();
                String holder = etRealName.getText().toString().trim();
                // A way counts only when both of its fields are filled: an account typed without a
                // name does not count as Alipay.
                boolean alipay = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(name);
                boolean bank = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(holder);
                // With no complete pair, the toast explains why and the dialog stays open without
                // calling the listener.
                if (!alipay && !bank) {
                    ToastUtil.show(context, "请填写收款方式");
                    return;
                }
                if (onSureClickListener != null) {
                    // Both complete gives 3, only Alipay gives 1, and otherwise 2. For example, an
                    // Alipay account with an empty name plus a full bank pair gives 2, yet the
                    // half-filled Alipay text is still passed on, so the caller should read the
                    // fields that match the code.
                    onSureClickListener.onItemClick(alipay && bank ? 3 : alipay ? 1 : 2, account, name, code, holder);
                }
                break;
        }
    }

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        /**
         * position carries the way code 1, 2 or 3, not a list index.
         */
        void onItemClick(int position, String alipayAccount, String alipayName, String mBankCode, String mRealName);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
