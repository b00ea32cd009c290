/*
 * Shows a fixed notice image in a dialog that neither back press nor outside touch can close. Each
 * show resizes the window to full width, content height and centre gravity. The only way out is
 * btn_close, which dismisses the dialog and then calls ActivityManager.finishAllActivity().
 */
package com.altedex.yunyou.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;
import com.altedex.yunyou.util.ActivityManager;

public class NoticeDialog extends Dialog {
    private static final String TAG = "NoticeDialog";
    @BindView(R.id.iv_hot_adv)
    ImageView ivHotAdv;
    private Context context;

    public NoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Both calls stop outside touches and back press, leaving btn_close as the only exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        // The image comes from a bundled resource, not a URL, so no load can fail.
        ivHotAdv.setImageResource(R.mipmap.ic_notice);
    }

    @Override
    public void show() {
        super.show();
        // The attributes are set after super.show(), so each call to show applies full width,
        // content height and centre gravity to the displayed window.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    @OnClick({R.id.btn_close})
    public void onViewClicked(View view) {
        // Only btn_close is registered for this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                ActivityManager.finishAllActivity();
                break;
        }
    }
}
