/*
 * Builds a dialog that shows a given message and reports the confirm tap to a listener. The text
 * is kept from the constructor and set in onCreate, once the layout is bound.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;

/**
 * Shows the server's message when the user's points don't cover the order. Confirm calls the
 * listener, which closes the dialog.
 */
public class IntegralInsufficientDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String content;
    private OnSureClickListener onSureClickListener;

    public IntegralInsufficientDialog(@NonNull Context context, String content) {
        super(context, R.style.MyDialog);
        this.content = content;
        // Touching outside does not close the dialog, but the back key still can, since
        // setCancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral_insufficient);
        ButterKnife.bind(this);
        // The text is set here rather than in the constructor because tvContent exists only after
        // bind.
        tvContent.setText(content);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        // With no listener the tap does nothing, and the dialog never dismisses itself, so it
        // stays open.
        if (onSureClickListener != null) {
            onSureClickListener.onOnSureClickListener(view);
        }
    }

    public interface OnSureClickListener {
        void onOnSureClickListener(View view);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
