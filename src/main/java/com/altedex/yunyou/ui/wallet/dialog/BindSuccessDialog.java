/*
 * Shows a fixed "bind succeeded" message in a centred, full-width dialog. The constructor sets how
 * it may be cancelled, onCreate inflates the layout and binds the views, and show() then sizes the
 * window. Both buttons lead to the same click handler, which only closes the dialog.
 */
package com.altedex.yunyou.ui.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * "绑定成功" notice with two buttons, both of which close it.
 */
public class BindSuccessDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button tvBack;
    @BindView(R.id.btn_true)
    Button tvTrue;

    public BindSuccessDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // The back key can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_success);
        ButterKnife.bind(this);
        // The title is set in code, so it replaces any text the layout gives tv_title.
        tvTitle.setText("绑定成功");
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the views exist before the window is
        // made full width, as tall as its content and centred.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_back, R.id.btn_true})
    public void onViewClick(View view) {
        dismiss();
    }
}
