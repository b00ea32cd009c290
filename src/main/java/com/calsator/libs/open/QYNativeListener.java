/*
 * Callbacks for a native ad: ready, view rendered or render failed with a code and a message,
 * shown, error, click and close.
 */
package com.calsator.libs.open;

import android.view.View;

public interface QYNativeListener {
    void onAdReady();

    void onRenderSuccess(View view);

    void onRenderFail(int code, String message);

    void onAdSuccess();

    void onAdError(int code, String message);

    void onAdClick();

    void onAdClose();
}
