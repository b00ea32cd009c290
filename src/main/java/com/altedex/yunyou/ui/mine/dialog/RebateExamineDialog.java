/*
 * Shows a title, a message and a confirm label chosen from the from and status values given at
 * construction. The constructor only stores these values, and onCreate picks the texts once, after
 * binding. Both buttons go to a listener, and nothing here dismisses the dialog. show() makes the
 * window full width and centred each time.
 */
package com.altedex.yunyou.ui.mine.dialog;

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
 * Shows the review state of an application with the server's message: from 0 is the identity
 * re-check, from 1 the quota increase. Status "0" or "2" (and every re-check) leads on to the
 * application, so confirm reads "去申请"; otherwise it only acknowledges. Both buttons go to the
 * listener.
 */
public class RebateExamineDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String status;
    private String msg;
    private int from;
    private OnDialogClickListener onDialogClickListener;

    public RebateExamineDialog(@NonNull Context context, String status, String msg, int from) {
        super(context, R.style.MyDialog);
        this.status = status;
        this.msg = msg;
        this.from = from;
        // Outside taps are ignored, and the back key still cancels.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rebate_examine);
        ButterKnife.bind(this);
        // Any from other than 0, not only 1, gets the second title.
        tvTitle.setText(from == 0 ? "身份复核" : "提额申请");
        tvContent.setText(msg);
        // Example: from 1 with status "2" gives "去申请"; from 1 with status "1" gives "我知道了"; from 0
        // gives "去申请" whatever the status. Putting the literal first also handles a null status,
        // which falls to the else branch unless from is 0.
        if (from == 0 || "0".equals(status) || "2".equals(status)) {
            btnConfirm.setText("去申请");
        } else {
            btnConfirm.setText("我知道了");
        }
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

    @OnClick({R.id.btn_confirm, R.id.btn_back})
    public void onViewClick(View view) {
        // Without a listener neither button has any effect, and the dialog stays open.
        if (onDialogClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Confirm fires for both labels, so a listener that must treat them differently
                // has to check status and from itself.
                onDialogClickListener.onConfirmClick(view);
                break;
            case R.id.btn_back:
                onDialogClickListener.onBackClick();
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onConfirmClick(View view);

        void onBackClick();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
