/*
 * Shows a confirmation dialog for an AdvertModel carried in the launching intent, and hands it to
 * AdDispatcher's startDownload only when the positive button is pressed. The activity exists only
 * to host the dialog: it finishes at once when the extra is missing, and again when the dialog is
 * dismissed.
 */
package com.calsator.libs.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.download.AdDispatcher;

/**
 * Asks before an ad's download off Wi-Fi (extra "bean": the AdvertModel); yes starts it.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the "bean" extra is some other Serializable type.
        final AdvertModel advert = (AdvertModel) getIntent().getSerializableExtra("bean");
        if (advert == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前不是WiFi网络，确定要下载吗？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdDispatcher.getInstance().startDownload(advert);
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal follows either button and a cancel by back or outside touch,
                        // so every way of closing the dialog also closes the activity.
                        finish();
                    }
                })
                .show();
    }
}
