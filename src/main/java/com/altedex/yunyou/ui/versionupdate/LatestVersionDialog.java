/*
 * Shows a message dialog in the MyDialog style whose body text and cancel label come from the
 * constructor. The strings are stored until onCreate sets the layout and binds the views. init
 * then copies any non-empty ones onto those views, and null or empty values leave the layout
 * defaults. show widens the window to full width and centers it, and the cancel button dismisses
 * the dialog.
 */
package com.altedex.yunyou.ui.versionupdate;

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

public class LatestVersionDialog extends Dialog {

    private Context context;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private String content, cancel,confirm;
    private OnSureClickListener onSureClickListener;

    public LatestVersionDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Outside touches do not dismiss the dialog, but the back key still cancels it because
        // cancelable stays true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public LatestVersionDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public LatestVersionDialog(@NonNull Context context, String content, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        this.cancel=cancel;
        this.confirm=confirm;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_latest_version);
        // Binding must come before init, because init writes to tvContent and btnCancel.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)){
            btnCancel.setText(cancel);
        }
    }

    @Override
    public void show() {
        // The window attributes are changed only after super.show(): width is set to match the
        // parent and height to wrap the content.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.btn_cancel})
    public void onViewClick(View view) {
        int i = view.getId();
        // Only the cancel button is bound to this handler.
        if (i == R.id.btn_cancel) {
            dismiss();
        }
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.onSureClickListener = listener;
    }

    public interface OnSureClickListener {
        void onSureClick(View view);
    }
}
