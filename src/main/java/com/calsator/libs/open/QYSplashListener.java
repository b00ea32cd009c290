/*
 * Callbacks for a splash ad: ready, error with a code, click and dismissed.
 */
package com.calsator.libs.open;

public interface QYSplashListener {
    void onAdReady();

    void onAdError(int code, String message);

    void onAdClick();

    void onAdDismissed();
}
