/*
 * Callbacks the app gets for an interstitial ad: ready, shown, error, click and close.
 */
package com.calsator.libs.open;

public interface QYInterstitialListener {
    void onAdReady();

    void onAdSuccess();

    void onAdError(int code, String message);

    void onAdClick();

    void onAdClose();
}
