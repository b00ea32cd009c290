/*
 * Builds a centred prompt with a message and a confirm label, each falling back to a fixed text
 * when none is given. The constructors only store the texts; onCreate reads them once, after
 * ButterKnife has bound the views. show() resizes the window every time the dialog appears. Cancel
 * dismisses directly, but confirm is only passed to the listener, so the dialog stays up unless
 * the listener closes it.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Prompt shown when the server answers -3 (no payment password yet). Cancel closes it; confirm is
 * left to the listener, which closes it and opens the password screen. The two-text form reuses it
 * for other prompts (message and confirm text).
 */
public class GoSetPayPasswordDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String content;
    private String confirm;
    private OnSureClickListener onSureClickListener;

    public GoSetPayPasswordDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // Outside taps are ignored, but the back key still cancels because setCancelable is true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public GoSetPayPasswordDialog(@NonNull Context context, String content, String confirm) {
        // Chaining keeps the style and cancel rules of the one-argument form, so both forms behave
        // the same apart from the texts.
        this(context);
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_set_pay_password);
        ButterKnife.bind(this);
        // isEmpty treats both null and "" as missing, so the one-argument constructor always shows
        // both default texts.
        tvContent.setText(TextUtils.isEmpty(content) ? "您还未设置支付密码，请先设置支付密码" : content);
        btnConfirm.setText(TextUtils.isEmpty(confirm) ? "去设置" : confirm);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // The attributes are changed after super.show(), once the window exists, so every show
        // gets full width, wrapped height and centring.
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
            case R.id.btn_confirm:
                // With no listener set, confirm does nothing and the dialog stays open. The
                // listener is read at tap time, so it can be set before or after show.
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(view);
                }
                break;
            default:
                break;
        }
    }

    public interface OnSureClickListener {
        void onSureClick(View view);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
