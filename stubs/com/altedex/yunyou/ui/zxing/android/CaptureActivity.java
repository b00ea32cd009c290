package com.altedex.yunyou.ui.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the QR scan screen: the camera is a device this build has no access to. The
 * "scanned" text comes from the Java system property scan.text and goes back to the caller under
 * "codedContent", the key OTTExchangeActivity reads; without the property the scan is cancelled.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("scan.text");
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
