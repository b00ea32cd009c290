/*
 * Shows a fixed cancelled-order message that only its confirm button can close; the button then
 * notifies an optional listener.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Tells the user the order has been cancelled; confirm closes the dialog and calls the listener.
 */
public class OrderCancelDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private OnSureClickListener onSureClickListener;

    public OrderCancelDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(false);
        // With both flags off, neither outside taps nor the back key close the dialog, so the
        // confirm button is the only way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancel);
        ButterKnife.bind(this);
        tvContent.setText("订单已取消");
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        // Dismissing first means the dialog closes even when no listener is set.
        dismiss();
        if (onSureClickListener != null) {
            onSureClickListener.onSureClick(view);
        }
    }

    public interface OnSureClickListener {
        void onSureClick(View view);
    }

    /**
     * May be set before or after showing, since the field is read only at click time.
     */
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
