/*
 * Shows a confirmation dialog with one message and two buttons, using the MyDialog theme. The
 * constructors only store the texts. onCreate inflates the layout, binds the views and then copies
 * in whichever texts are non-empty, so missing ones keep the layout's own strings. show stretches
 * the window to full width once it is shown. Cancel closes the dialog, while confirm only reports
 * the click to the listener, so the dialog stays open unless the listener dismisses it.
 */
package com.altedex.yunyou.currency;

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
 * 通用dialog
 */

public class CurrencyDialog extends Dialog{

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Context context;
    private String content;
    private String cancel;
    private String confirm;

    public CurrencyDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Touches outside the window do not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public CurrencyDialog(@NonNull Context context,String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public CurrencyDialog(@NonNull Context context,String content,String cancel,String confirm) {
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
        setContentView(R.layout.dialog_currency);
        // Binding must follow setContentView, because the lookups search the inflated window
        // content and fail if the ids are absent.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        // Empty or null texts are skipped; for example, the one-argument constructor leaves both
        // button labels as the layout defines them.
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
        if(!TextUtils.isEmpty(cancel)){
            btnCancel.setText(cancel);
        }
        if(!TextUtils.isEmpty(confirm)){
            btnConfirm.setText(confirm);
        }
    }

    @Override
    public void show() {
        // Attributes are set after super.show, once the window is live, so the MATCH_PARENT width
        // replaces the theme's size.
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
            case R.id.btn_confirm:
                // With no listener set, the confirm click does nothing.
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(view);
                }
                break;
            default:
                break;
        }
    }

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        void onSureClick(View view);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
