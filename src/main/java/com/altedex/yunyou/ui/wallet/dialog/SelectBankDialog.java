/*
 * Lists banks in a bottom sheet and reports the one the user taps. The constructor keeps the
 * caller's list, and onCreate builds a vertical list whose rows show each bank's name and logo. A
 * row tap closes the sheet and then passes that bank to the listener, if one is set. The cancel
 * icon, the back key or a tap outside closes the sheet without a choice.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BankInfoBean;

import java.util.List;

/**
 * Bottom sheet with the banks to choose from; a tap hands the bank to the listener and closes it.
 */
public class SelectBankDialog extends Dialog {

    @BindView(R.id.rv_bank)
    RecyclerView rvBank;

    /**
     * The same list backs the adapter and the click lookup, so a row's position always indexes the
     * bank it shows.
     */
    private List<BankInfoBean.DataBean> banks;
    private OnSelectBankListener onSelectBankListener;

    public SelectBankDialog(@NonNull Context context, List<BankInfoBean.DataBean> banks) {
        super(context, R.style.BottomDialogStyle);
        this.banks = banks;
        // Unlike the password and success dialogs, a tap outside this one closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_bank);
        ButterKnife.bind(this);
        rvBank.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<BankInfoBean.DataBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<BankInfoBean.DataBean, BaseViewHolder>(R.layout.item_select_bank, banks) {
                    @Override
                    protected void convert(BaseViewHolder helper, BankInfoBean.DataBean item) {
                        helper.setText(R.id.tv_bank_name, item.getBankName());
                        // Glide fetches the logo from the bank's URI straight into the row's
                        // ImageView.
                        Glide.with(mContext).load(item.getBankUri()).into((ImageView) helper.getView(R.id.iv_bank_logo));
                    }
                };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The sheet closes before the listener runs, so a listener that opens another dialog
            // does not stack it over this sheet.
            dismiss();
            if (onSelectBankListener != null) {
                // Position 2 hands back banks.get(2), the third bank in the list the dialog was
                // given.
                onSelectBankListener.onSelectBank(banks.get(position));
            }
        });
        rvBank.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClick(View view) {
        dismiss();
    }

    /**
     * Receives the chosen bank; it is not called when the sheet is closed without a choice.
     */
    public interface OnSelectBankListener {
        void onSelectBank(BankInfoBean.DataBean bank);
    }

    public void setOnSelectBankListener(OnSelectBankListener onSelectBankListener) {
        this.onSelectBankListener = onSelectBankListener;
    }
}
