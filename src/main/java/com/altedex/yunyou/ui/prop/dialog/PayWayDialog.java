/*
 * Lets the buyer pick how to pay: Alipay, bank card, or both, as the codes 1, 2 and 3. The code
 * passed to the constructor only decides which row is marked when the layout is built. A tap on a
 * row label reports its code to the listener and changes nothing in the dialog itself, so the
 * caller must dismiss it and open a new one to show a new choice. Touching outside or tapping the
 * cancel icon closes it without reporting anything.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * 付款方式 for a buy order: 1 Alipay, 2 bank card, 3 both. The current choice is marked; a tap
 * reports its position and the caller closes the dialog.
 */
public class PayWayDialog extends Dialog {

    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_all)
    ImageView ivAll;

    /**
     * Read once, in onCreate; changing it later would not move the mark.
     */
    private int payWay;

    public PayWayDialog(@NonNull Context context, int payWay) {
        super(context, R.style.BottomDialogStyle);
        this.payWay = payWay;
        // Unlike the input dialogs, a touch outside closes this one, since there is nothing typed
        // to lose.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        ButterKnife.bind(this);
        tvAlipay.setText("支付宝");
        tvBank.setText("银行卡");
        tvAll.setText("支付宝和银行卡");
        // Each row is marked only on an exact match, so a code outside 1–3, such as 0, leaves all
        // three unmarked.
        ivAlipay.setImageResource(payWay == 1 ? R.mipmap.select_icon : R.mipmap.ellipse_icon);
        ivBank.setImageResource(payWay == 2 ? R.mipmap.select_icon : R.mipmap.ellipse_icon);
        ivAll.setImageResource(payWay == 3 ? R.mipmap.select_icon : R.mipmap.ellipse_icon);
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

    /**
     * The labels take the taps; the round icons next to them are not wired.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_alipay, R.id.tv_bank, R.id.tv_all})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_alipay:
                select(1);
                break;
            case R.id.tv_bank:
                select(2);
                break;
            case R.id.tv_all:
                select(3);
                break;
        }
    }

    /**
     * Re-choosing the already marked way still reports it. With no listener set, the tap does
     * nothing and the dialog stays open.
     */
    private void select(int position) {
        if (onSureClickListener != null) {
            onSureClickListener.onItemClick(position);
        }
    }

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        void onItemClick(int position);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
