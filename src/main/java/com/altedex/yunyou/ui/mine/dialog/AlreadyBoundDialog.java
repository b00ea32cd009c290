/*
 * Shows a one-button notice in the MyDialog style, stretched to full width and centred each time
 * it appears. The button or the back key closes it, but a touch outside does not.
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
 * Notice that the card is already bound; its one button closes it.
 */
public class AlreadyBoundDialog extends Dialog {

    public AlreadyBoundDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_already_bound);
        // Must come after setContentView, because ButterKnife looks up R.id.btn_confirm in the
        // inflated layout to wire the click handler.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // Set after super.show() so the sizes apply to the window now on screen. They are
        // reapplied on every show, so a dialog shown again keeps full width and centring.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
