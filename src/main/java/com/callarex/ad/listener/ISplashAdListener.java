/*
 * Splash outcome callbacks: shown, failed with a message, clicked, or closed.
 */
package com.callarex.ad.listener;

public interface ISplashAdListener {
    void onSplashAdSuccess();

    void onSplashAdFailed(String msg);

    void onSplashAdClick();

    void onSplashAdClose();
}
