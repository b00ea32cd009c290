/*
 * Asks the user for the reason for cancelling an order. The view binding wires both buttons to
 * onViewClick: the cancel button closes the dialog, while confirm passes the trimmed reason to the
 * listener and leaves the dialog open, so the caller must dismiss it after the cancel request
 * succeeds. The listener must be set before confirm is tapped; otherwise confirm does nothing.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * 取消订单: asks for the cancel reason. Confirm hands the typed reason to the listener; the caller
 * closes the dialog once the cancel succeeds.
 */
public class CancelOrderDialog extends Dialog {

    @BindView(R.id.et_reason)
    EditText etReason;

    /**
     * Touching outside never closes it, but the back key does, so a half-typed reason is lost only
     * by a deliberate action.
     */
    public CancelOrderDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        ButterKnife.bind(this);
        etReason.setHint("请输入取消原因");
    }

    /**
     * The window size is set after super.show(), once the window exists, so the dialog spans the
     * full screen width and centres vertically; without this it keeps the theme's default size.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            // Confirm never dismisses, so a failed request can leave the dialog open for another
            // try. An empty box still reaches the listener as "", so a required reason must be
            // checked by the caller.
            case R.id.btn_confirm:
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(view, etReason.getText().toString().trim());
                }
                break;
        }
    }

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        void onSureClick(View view, String string);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
