/*
 * Confirms an action with two buttons. Cancel closes the dialog itself, while confirm is only
 * passed to a listener, so the dialog stays up until that listener closes it. There are no view
 * fields; the constructor sets the centred style and cancel rules, and show() stretches the window
 * to full width each time it appears.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Confirms taking back a given card or voucher. Cancel closes it; confirm goes to the listener.
 */
public class RevokeSendDialog extends Dialog {

    private OnDialogClickListener onDialogClickListener;

    public RevokeSendDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // Outside taps are ignored, and the back key still cancels.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_revoke_send);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // Applied after super.show() so that each showing is full width and centred.
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel works with or without a listener.
                dismiss();
                break;
            case R.id.btn_confirm:
                // With no listener, confirm does nothing and the dialog remains open.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirmClick(view);
                }
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onConfirmClick(View view);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
