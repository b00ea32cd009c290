/*
 * Shows one message in a centred dialog and closes when its button is tapped. The constructor
 * stores the message, and onCreate applies it after binding. No listener is involved, so the
 * caller learns of the close only through Dialog's own dismiss callbacks.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Result of a transfer: a fixed title with the message it is given, closed by its button.
 */
public class RebateResultsDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String msg;

    public RebateResultsDialog(@NonNull Context context, String msg) {
        super(context, R.style.MyDialog);
        this.msg = msg;
        // Outside taps are ignored, and the back key still closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rebate_results);
        ButterKnife.bind(this);
        tvContent.setText(msg);
    }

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

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        // Only btn_confirm is bound, so every call here closes the dialog.
        dismiss();
    }
}
