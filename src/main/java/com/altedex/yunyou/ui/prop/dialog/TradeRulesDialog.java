/*
 * Shows the contract string as HTML in a WebView between a 不同意 button and a 同意 button. Back and
 * outside touches are turned off, so within this class only the 不同意 button dismisses it.
 * onViewClick routes both buttons, and show centres the window at full width.
 */
package com.altedex.yunyou.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * 交易规则: shows the trade contract (HTML) before the first trade. Cancel closes it; confirm only
 * reports to the listener, which accepts the contract and closes the dialog on success.
 */
public class TradeRulesDialog extends Dialog {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Context context;
    private String contract;

    public TradeRulesDialog(@NonNull Context context, String contract) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.contract = contract;
        // With both off, neither back nor an outside tap can skip the choice.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trade_rules);
        ButterKnife.bind(this);
        // Button texts are set in code, overriding whatever the layout gives them.
        btnCancel.setText("不同意");
        btnConfirm.setText("同意");
        // With a null base URL the page has no origin to resolve relative links or images against.
        mWebView.loadDataWithBaseURL(null, contract, "text/html", "utf-8", null);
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

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (onSureClickListener != null) {
                    // The dialog stays open here; without a listener the 同意 button does nothing.
                    onSureClickListener.onSureClick(view);
                }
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
