/*
 * Shows a centered confirm dialog with cancel and confirm buttons whose text can be overridden per
 * instance. Constructor arguments are only stored; onCreate inflates dialog_didi_back, binds the
 * views, then applies any non-empty strings, and show widens the window to full width. Button
 * clicks go through onViewClick to an optional OnSureClickListener. That listener also has to
 * dismiss the dialog, since nothing here calls dismiss.
 */
package com.altedex.yunyou.ui.exchangecenter.dialog;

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

public class DidiBackDialog extends Dialog {


    private Context context;

    private String content;
    private String cancel;
    private String confirm;
    private OnSureClickListener onSureClickListener;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Callback for the two buttons; each method receives the clicked Button.
     */
    public interface OnSureClickListener {
        void onSureClick(View btn);

        void onCancelClick(View btn);
    }

    public DidiBackDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // The back key dismisses the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public DidiBackDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public DidiBackDialog(@NonNull Context context, String content, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_didi_back);
        // Views exist only after setContentView, and init reads them, so it must follow bind.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Null or empty strings keep the text from the layout; for example, the one-argument
        // constructor leaves all three as laid out.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }
    }

    @Override
    public void show() {
        // The params are changed after super.show(), which runs onCreate on the first call, so
        // they apply to a window that already has its content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View btn) {
        switch (btn.getId()) {
            case R.id.btn_cancel:
                // Without a listener, both buttons do nothing and the dialog stays open.
                if (onSureClickListener != null) {
                    onSureClickListener.onCancelClick(btn);
                }
                break;
            case R.id.btn_confirm:
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(btn);
                }
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
